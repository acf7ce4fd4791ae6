// Stand-in for Lottie's FileExtension.
package adapters;

public enum CacheFormat {
    JSON(".json"), ZIP(".zip"), GZIP(".gz");

    public final String extension;

    CacheFormat(String extension) {
        this.extension = extension;
    }
}
