// Stand-in for Play services' internal SMS Retriever GmsClient (library internal under an invented name).
package smsretriever;

public interface RetrieverClient {
    Object getService();
}
