// Stand-in for Play services' internal SMS Retriever GmsClient.
package smsretriever;

public interface RetrieverClient {
    Object getService();
}
