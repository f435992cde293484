/*
 * Schedules and cancels exact alarms that start SystemAlarmService with a delay-met intent for one
 * work spec id. setAlarm first looks up the system id already stored for the work spec. If one
 * exists, it cancels and re-arms the alarm under that id; otherwise it draws a new id from a
 * counter kept in the preference table, records the mapping, and then arms. cancelAlarm and
 * setExactAlarm build the same intent and use the id as the PendingIntent request code, so a
 * cancel only finds an alarm set with the same id and work spec.
 */
package alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import androidx.work.Logger;

import androidx.work.impl.WorkManagerImpl;

import androidx.work.impl.background.systemalarm.SystemAlarmService;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;

import androidx.work.impl.utils.IdGenerator;

public class Alarms {
    public static final String TAG = Logger.tagWithPrefix("Alarms");

    public static void setAlarm(Context context, WorkManagerImpl workManagerImpl, String workSpecId, long triggerAt) {
        WorkDatabase workDatabase = workManagerImpl.getWorkDatabase();
        SystemIdInfoDao systemIdInfoDao = workDatabase.systemIdInfoDao();
        SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpecId);
        // A work spec that already has an id keeps it, so any earlier alarm is cancelled and the
        // new one replaces it under the same request code.
        if (systemIdInfo != null) {
            cancelAlarm(context, workSpecId, systemIdInfo.systemId);
            setExactAlarm(context, workSpecId, systemIdInfo.systemId, triggerAt);
            return;
        }
        int nextAlarmManagerId;
        // Takes the stored id and stores its successor, wrapping to 0 after Integer.MAX_VALUE.
        synchronized (IdGenerator.class) {
            // The counter read and its increment run in one transaction under a class-wide lock,
            // so two callers cannot take the same id.
            workDatabase.assertNotSuspendingTransaction();
            workDatabase.beginTransaction();
            try {
                Long storedId = workDatabase.preferenceDao().getLongValue(IdGenerator.NEXT_ALARM_MANAGER_ID_KEY);
                // With no stored value the first id is 0; for example, a stored 5 gives id 5 and
                // stores 6.
                nextAlarmManagerId = storedId != null ? storedId.intValue() : 0;
                int followingId = nextAlarmManagerId != Integer.MAX_VALUE ? nextAlarmManagerId + 1 : 0;
                workDatabase.preferenceDao().insertPreference(new Preference(IdGenerator.NEXT_ALARM_MANAGER_ID_KEY, followingId));
                workDatabase.setTransactionSuccessful();
            } finally {
                workDatabase.endTransaction();
            }
        }
        // The mapping is written after the lock is released, outside the counter transaction.
        systemIdInfoDao.insertSystemIdInfo(new SystemIdInfo(workSpecId, nextAlarmManagerId));
        setExactAlarm(context, workSpecId, nextAlarmManagerId, triggerAt);
    }

    public static void cancelAlarm(Context context, String workSpecId, int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        // FLAG_NO_CREATE makes getService return null when no matching pending intent exists, so
        // nothing is cancelled in that case; FLAG_IMMUTABLE is added only from API 23.
        PendingIntent service = PendingIntent.getService(context, alarmId, delayMetIntent(context, workSpecId), Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_NO_CREATE);
        if (service != null && alarmManager != null) {
            Logger.get().debug(TAG, String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId, Integer.valueOf(alarmId)));
            alarmManager.cancel(service);
        }
    }

    public static void setExactAlarm(Context context, String workSpecId, int alarmId, long triggerAt) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        PendingIntent service = PendingIntent.getService(context, alarmId, delayMetIntent(context, workSpecId), Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        if (alarmManager != null) {
            // Type 0 is AlarmManager.RTC_WAKEUP, so triggerAt is wall-clock milliseconds and the
            // alarm can wake the device.
            alarmManager.setExact(0, triggerAt, service);
        }
    }

    /**
     * WorkManager's CommandHandler.createDelayMetIntent, package-private in the library: tells
     * SystemAlarmService that the work spec's delay is over.
     */
    public static Intent delayMetIntent(Context context, String workSpecId) {
        // PendingIntent matching ignores extras, so alarms for different work specs are told apart
        // by the request code rather than by this extra.
        return new Intent(context, SystemAlarmService.class).setAction("ACTION_DELAY_MET")
                .putExtra("KEY_WORKSPEC_ID", workSpecId);
    }
}
