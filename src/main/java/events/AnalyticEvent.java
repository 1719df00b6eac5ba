package events;

/** An event reported to the analytics trackers, under the name the backend receives. */
public interface AnalyticEvent {
    String getName();
}
