#!/usr/bin/env bash
# Runs a main class of the project or of stubs/ as the SOA server would hold it: builds and lays out the
# project (mvn process-test-classes), puts it, stubs/ and their packages on the class path, selects the JDK's JAXP.
#   bash stubs/run.sh <main class> [args ...]
set -e
cd "$(dirname "$0")/.."
mvn -q -B process-test-classes dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >&2
exec java -Djavax.xml.parsers.DocumentBuilderFactory=com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl \
  -Djavax.xml.parsers.SAXParserFactory=com.sun.org.apache.xerces.internal.jaxp.SAXParserFactoryImpl \
  -Djavax.xml.transform.TransformerFactory=com.sun.org.apache.xalan.internal.xsltc.trax.TransformerFactoryImpl \
  -cp "target/classes:target/test-classes:$(cat target/classpath.txt)" "$@"
