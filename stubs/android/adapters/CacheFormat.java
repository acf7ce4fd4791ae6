// Stand-in for Lottie's FileExtension (library internal under an invented name).
package adapters;

public enum CacheFormat {
    JSON(".json"), ZIP(".zip"), GZIP(".gz");

    public final String extension;

    CacheFormat(String extension) {
        this.extension = extension;
    }
}
