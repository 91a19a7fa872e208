package hb;

/**
 * Marks the app's JSON records (requests and answers that Gson reads and writes by field name).
 */
public interface InfoRecord {
}
