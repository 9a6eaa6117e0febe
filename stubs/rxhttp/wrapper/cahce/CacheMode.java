// Stand-in for the RxHttp library's CacheMode: which cache policy requests follow.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    // Always ask the network; nothing is kept.
    ONLY_NETWORK,
    // Ask the network and keep good answers; on failure use the kept answer.
    REQUEST_NETWORK_FAILED_READ_CACHE
}
