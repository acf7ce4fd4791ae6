// Stand-in for Play services' SMS Retriever API key.
package smsretriever;

public class RetrieverApi {
}
