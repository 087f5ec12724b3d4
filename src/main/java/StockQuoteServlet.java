/*
 * Sends one SOAP RPC call, with SOAP encoding, to a fixed target URN and method, passing a string
 * symbol and returning the float reply; main runs it once for a fixed symbol and prints the
 * result.
 */
import java.net.URL;
import java.util.Vector;

import org.apache.soap.rpc.Call;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.Response;

public class StockQuoteServlet {

    public static float getQuote (URL url, String symbol) throws Exception {
        Call call = new Call ();
        call.setEncodingStyleURI ("http://schemas.xmlsoap.org/soap/encoding/");

        call.setTargetObjectURI ("urn:xmethods-delayed-quotes");
        call.setMethodName ("getQuote");
        Vector params = new Vector ();
        params.addElement (new Parameter ("symbol", String.class, symbol, null));
        call.setParams (params);
        // The empty second argument is the SOAPAction value sent with the request.
        Response resp = call.invoke (url, "");
        if (resp.generatedFault ())
        {
            // The fault's details are dropped, so callers only learn that the call failed.
            throw new Exception ();
        } else
        {
            // Assumes the reply value is a Float; any other type throws ClassCastException.
            Float rc = (Float) resp.getReturnValue ().getValue ();
            return rc.floatValue ();
        }

    }

    public static void main (String[] args) {
        try {
            // A first command-line argument replaces the default endpoint URL.
            URL url = new URL (args.length > 0 ? args[0] : "http://services.xmethods.net:80/soap");
            float rc = getQuote (url, "TRW");
            System.out.println (rc);
        } catch (Exception e)
        {
            e.printStackTrace ();
        }
    }
}
