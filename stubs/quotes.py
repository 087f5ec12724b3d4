# Stand-in for the public delayed-quotes SOAP service; prices come from SYMBOL=PRICE arguments.
import sys
import xml.etree.ElementTree as ET
from http.server import BaseHTTPRequestHandler, HTTPServer

PRICES = dict(arg.split('=') for arg in sys.argv[1:])
QUOTE = '<m:getQuoteResponse xmlns:m="urn:xmethods-delayed-quotes"><return xsi:type="xsd:float">%s</return></m:getQuoteResponse>'
FAULT = '<e:Fault><faultcode>e:Server</faultcode><faultstring>no quote</faultstring></e:Fault>'
ENVELOPE = ('<e:Envelope xmlns:e="http://schemas.xmlsoap.org/soap/envelope/" xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance"'
            ' xmlns:xsd="http://www.w3.org/2001/XMLSchema"><e:Body>%s</e:Body></e:Envelope>')


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        try:
            call = ET.fromstring(self.rfile.read(int(self.headers['Content-Length'])))
            code, body = 200, QUOTE % PRICES[call.find('{*}Body/{urn:xmethods-delayed-quotes}getQuote/symbol').text]
        except Exception:
            code, body = 500, FAULT
        self.send_response(code)
        self.send_header('Content-Type', 'text/xml')
        self.end_headers()
        self.wfile.write((ENVELOPE % body).encode())


server = HTTPServer(('127.0.0.1', 0), Handler)
print('http://127.0.0.1:%d/soap' % server.server_port, flush=True)
server.serve_forever()
