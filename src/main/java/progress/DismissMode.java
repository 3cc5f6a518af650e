package progress;

/**
 * When a task's progress indicator goes away: DISMISS_AUTOMATICALLY hides it as soon as the task
 * reports.
 */
public enum DismissMode {
    DISMISS_AUTOMATICALLY
}
