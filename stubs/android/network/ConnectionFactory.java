// Stand-in for Lottie's LottieNetworkFetcher (library internal under an invented name).
package network;

public interface ConnectionFactory {
}
