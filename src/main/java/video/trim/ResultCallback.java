package video.trim;

/**
 * Receives the results of background work, such as the thumbnails of a video and their index.
 */
public interface ResultCallback<T, U> {
}
