package video.trim;

/**
 * The screen a VideoTrimmerView reports to; the trim code casts it to the activity it calls back.
 */
public interface TrimHost {
}
