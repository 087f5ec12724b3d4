#!/usr/bin/env bash
# Runs main against the stand-in, with TRW and without.
set -e
mvn -q compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
run () {
    coproc python3 stubs/quotes.py "$@"
    read -t 10 url <&${COPROC[0]} || :
    timeout 60 java -cp target/classes:$(cat target/cp.txt) StockQuoteServlet $url > target/out 2> target/err || :
    kill $COPROC_PID
    wait $COPROC_PID || :
}
run TRW=12.5 IBM=99.25
[ "$(cat target/out)" = 12.5 ]
run IBM=99.25
[ ! -s target/out ]
grep -q ^java.lang.Exception target/err
echo "2 passed, 0 failed"
