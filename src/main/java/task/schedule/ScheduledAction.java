/*
 * Base for a deferred database task with a priority and a delay in milliseconds; subclasses do
 * their work in perform against a SqliteDatabase.
 */
package task.schedule;

import app.sqlite.SqliteDatabase;

public abstract class ScheduledAction {

    public final int priority;
    public final int delayMillis;

    public ScheduledAction(int priority, int delayMillis) {
        this.priority = priority;
        this.delayMillis = delayMillis;
    }

    public abstract void perform(SqliteDatabase db);

}
