// Stand-in for Lottie's LottieNetworkFetcher.
package network;

public interface ConnectionFactory {
}
