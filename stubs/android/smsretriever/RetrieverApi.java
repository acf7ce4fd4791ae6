// Stand-in for Play services' SMS Retriever API key (library internal under an invented name).
package smsretriever;

public class RetrieverApi {
}
