package hb;

/**
 * A record that the app reads from or writes to JSON (a marker).
 */
public interface InfoRecord {
}
