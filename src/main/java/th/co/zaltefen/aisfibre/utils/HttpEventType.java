package th.co.zaltefen.aisfibre.utils;

/**
 * The speed-test phase an HTTP event belongs to.
 */
public enum HttpEventType {
    PING,
    DOWNLOAD,
    UPLOAD
}
