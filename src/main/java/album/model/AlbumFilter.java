package album.model;

/**
 * Which media an album picker lists.
 */
public class AlbumFilter {
}
