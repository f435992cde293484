/*
 * A holder with four untyped slots. The constructor fills the slots and records a tag for their
 * layout in kind. The layouts are object pools and collections (int constructor), the four
 * WorkManager constraint trackers (kind 0), groups of four views (kinds 5, 6, 8, 9 and 10), a
 * throwable summary chained through its causes (kind 11) and a Pusher connection setup (kind 12).
 * Instance methods cast the slots to the types they expect, so each works only on a holder built
 * with that layout. For example, the fragment methods read a list in first, FragmentStateManagers
 * keyed by who in second and saved states in third, while visit reads dependency lists from a
 * SimpleArrayMap in second.
 */
package androidx.fragment.app;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerViewModel;
import androidx.fragment.app.FragmentState;
import androidx.fragment.app.FragmentStateManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrolor.android.ui.event.qr.scan.ViewFinderOverlay;
import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import androidx.core.util.Pools.Pool;
import com.pusher.client.channel.impl.ChannelManager;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;
import androidx.collection.SimpleArrayMap;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.util.Factory;
import com.pusher.client.PusherOptions;
import androidx.constraintlayout.solver.SolverVariable;
import androidx.core.util.Pools.SimplePool;
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import com.pusher.client.connection.Connection;
import com.pusher.client.connection.impl.InternalConnection;
import com.pusher.client.connection.websocket.WebSocketConnection;

public class StateHolder {
    /**
     * Set on the first getInstance call and returned by every later call.
     */
    public static StateHolder instance = null;

    public Object first, second, third, fourth;

    /**
     * The int constructor stores its argument as given; the other constructors use the fixed
     * values 0, 5, 6, 8, 9, 10, 11 and 12.
     */
    public int kind;

    /**
     * Kinds 2, 3 and 4 each get their own collection set, and kind 3 leaves fourth null. Any other
     * value, 0 and 1 included, falls into default: three pools of 256 and a 32-element
     * SolverVariable array.
     */
    public StateHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                // Kind 2 layout: a pool of up to 10 reusable lists for getPendingList and
                // restoreList, a SimpleArrayMap from key to dependency list for ensureKey and
                // visit, and a spare list and set.
                first = new SimplePool(10);
                second = new SimpleArrayMap();
                third = new ArrayList();
                fourth = new HashSet();
                break;
            case 3:
                // Kind 3 layout read by the fragment methods: added fragments in order, active
                // FragmentStateManagers keyed by who, and saved FragmentState keyed by who.
                first = new ArrayList();
                second = new HashMap();
                third = new HashMap();
                break;
            case 4:
                first = new ArrayMap();
                second = new SparseArray();
                third = new ArraySet();
                fourth = new ArrayMap();
                break;
            default:
                first = new SimplePool(256);
                second = new SimplePool(256);
                third = new SimplePool(256);
                fourth = new SolverVariable[32];
        }
    }

    /**
     * Builds the holder that getInstance shares. All four trackers get the application context
     * rather than the caller's, and the same task executor.
     */
    public StateHolder(Context context, TaskExecutor bootstrapConfig) {
        kind = 0;
        Context applicationContext = context.getApplicationContext();
        first = new BatteryChargingTracker(
            applicationContext, bootstrapConfig);
        second = new BatteryNotLowTracker(
            applicationContext, bootstrapConfig);
        third = new NetworkStateTracker(
            applicationContext, bootstrapConfig);
        fourth = new StorageNotLowTracker(
            applicationContext, bootstrapConfig);
    }

    /**
     * Kind 9 keeps a container, a camera preview, a button and a viewfinder overlay, in that slot
     * order.
     */
    public StateHolder(FrameLayout parent, PreviewView preview, ImageView button, ViewFinderOverlay viewFinderOverlay) {
        kind = 9;
        first = parent;
        second = preview;
        third = button;
        fourth = viewFinderOverlay;
    }

    public StateHolder(ConstraintLayout instances, TextView buttonKeepRef, TextView buttonRemoveHandler, TextView deviceHandlerCount) {
        kind = 5;
        first = instances;
        second = buttonKeepRef;
        third = buttonRemoveHandler;
        fourth = deviceHandlerCount;
    }

    public StateHolder(ConstraintLayout parent, ConstraintLayout progressRef, RecyclerView recyclerState, SwipeRefreshLayout deviceRefreshCount) {
        kind = 6;
        first = parent;
        second = progressRef;
        third = recyclerState;
        fourth = deviceRefreshCount;
    }

    public StateHolder(ConstraintLayout layout, MaterialButton action, TextView text, ConstraintLayout icon) {
        kind = 8;
        first = layout;
        second = action;
        third = text;
        fourth = icon;
    }

    public StateHolder(SwipeRefreshLayout swipeRefresh, ConstraintLayout layout, RecyclerView adverts, SwipeRefreshLayout swipeRefreshLayout) {
        kind = 10;
        first = swipeRefresh;
        second = layout;
        third = adverts;
        fourth = swipeRefreshLayout;
    }

    /**
     * Delegates with a fresh Factory, so this holder gets a connection of its own rather than one
     * shared through another provider.
     */
    public StateHolder(String apiKey, PusherOptions pusherOptions) {
        this(apiKey, pusherOptions, new Factory());
        kind = 12;
    }

    /**
     * Kind 12 layout: options in first, connection in second, channel manager in third and
     * provider in fourth. Both arguments are checked before any slot is filled, so a null or empty
     * key throws IllegalArgumentException and leaves the slots empty.
     */
    public StateHolder(String apiKey,
                PusherOptions pusherOptions,
                Factory connectionProvider) {
        kind = 12;
        if (apiKey == null || apiKey.length() == 0) {
            throw new IllegalArgumentException("API Key cannot be null or empty");
        }

        if (pusherOptions == null) {
            throw new IllegalArgumentException("PusherOptions cannot be null");
        }

        first = pusherOptions;
        fourth = connectionProvider;

        // The provider's connection is created once and shared afterwards.
        Connection sharedConnection;
        // Locking the provider makes the null check and the store a single step, so two holders
        // built on the same Factory at the same time still share one WebSocketConnection.
        synchronized (connectionProvider) {
            if (field(Factory.class, connectionProvider, "connection") == null) {
                try {
                    // Each event received on the socket is forwarded to the provider's channel
                    // manager.
                    InternalConnection created = new WebSocketConnection(
                            pusherOptions.buildUrl(apiKey), 120000L, 30000L,
                            pusherOptions.getMaxReconnectionAttempts(),
                            pusherOptions.getMaxReconnectGapInSeconds(),
                            pusherOptions.getProxy(),
                            event -> connectionProvider.getChannelManager().handleEvent(event),
                            connectionProvider);
                    setField(Factory.class, connectionProvider, "connection", created);
                } catch (URISyntaxException e) {
                    // A key or options that yield a malformed URL are reported as
                    // IllegalArgumentException, like the argument checks above, with the
                    // URISyntaxException as the cause.
                    throw new IllegalArgumentException("Failed to initialise connection", e);
                }
            }
            // Read back inside the lock, so a connection stored by another thread is used as well.
            sharedConnection = (Connection) field(Factory.class, connectionProvider, "connection");
        }
        this.second = sharedConnection;
        ChannelManager channelManager = connectionProvider.getChannelManager();
        this.third = channelManager;

        // Taken back out of second; if it is null, the check below throws before any listener is
        // moved.
        Connection connection = (Connection) this.second;
        Objects.requireNonNull(channelManager);
        ConnectionState state = ConnectionState.CONNECTED;
        if (connection == null) {
            throw new IllegalArgumentException("Cannot construct ChannelManager with a null connection");
        }

        // Move the channel manager's CONNECTED listener over to this connection.
        Connection previous = (Connection) field(ChannelManager.class, channelManager, "connection");
        if (previous != null) {
            // Unbinding first keeps the channel manager from receiving CONNECTED from both its
            // previous connection and the new one.
            previous.unbind(state, channelManager);
        }
        setField(ChannelManager.class, channelManager, "connection", connection);
        connection.bind(state, channelManager);
    }

    /**
     * Kind 11 stores the message, the class name and the trimmed stack trace. The cause is wrapped
     * in another kind 11 holder in fourth, so an exception caused by an IOException gives two
     * linked holders, the last of which has null in fourth.
     */
    public StateHolder(Throwable throwable, StackTraceTrimmingStrategy converter) {
        kind = 11;
        first = throwable.getLocalizedMessage();
        second = throwable.getClass().getName();
        third = converter.getTrimmedStackTrace(throwable.getStackTrace());

        Throwable cause = throwable.getCause();
        fourth = cause == null ? null : new StateHolder(cause, converter);
    }

    /**
     * Synchronized so that concurrent first calls build only one holder. Later calls ignore both
     * arguments and return the existing instance.
     */
    public static synchronized StateHolder getInstance(Context context, TaskExecutor bootstrapConfig) {
        if (instance == null) {
            instance = new StateHolder(context, bootstrapConfig);
        }
        return instance;
    }

    /**
     * Throwing on a duplicate keeps each fragment in the list at most once. The add is made under
     * the list's lock, which getAddedFragments and removeFragment also take.
     */
    public void addFragment(Fragment fragment) {
        if (((ArrayList) first).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        synchronized (((ArrayList) first)) {
            ((ArrayList) first).add(fragment);
        }
        fragment.mAdded = true;
    }

    /**
     * The argument is looked up directly as a key of the active map, which makeActive keys by who.
     * An absent key or an entry made null by makeInactive both give null.
     */
    public Fragment findFragmentByTag(String tag) {
        FragmentStateManager state = (FragmentStateManager) ((HashMap) second).get(tag);
        if (state != null) {
            return state.getFragment();
        }

        return null;
    }

    /**
     * Each non-null active entry's fragment searches itself for the who value. The first non-null
     * answer is returned, in HashMap iteration order.
     */
    public Fragment findFragmentByWho(String who) {
        for (FragmentStateManager fragmentStateManager: ((HashMap<String, FragmentStateManager>) second).values()) {
            if (fragmentStateManager != null) {
                Fragment f = fragmentStateManager.getFragment().findFragmentByWho(who);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Returns one element per map value, so inactive entries appear as null elements. For example,
     * two active fragments and one inactive fragment give three elements, one of them null.
     */
    public List<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (FragmentStateManager fragmentStateManager : ((HashMap<String, FragmentStateManager>) second).values()) {
            fragments.add(fragmentStateManager != null
                ? fragmentStateManager.getFragment()
                : null
            );
        }
        return fragments;
    }

    /**
     * Clears the null entries left by makeInactive, after which getFragments no longer reports
     * them.
     */
    public void removeNullEntries() {
        ((HashMap) second).values().removeAll(Collections.singleton(null));
    }

    /**
     * Every branch returns first cast to ConstraintLayout. This suits kinds 5, 6 and 8, and throws
     * ClassCastException when first holds another type, as in kind 10.
     */
    public ConstraintLayout getLayout() {
        switch (kind) {
            case 5:
                return (ConstraintLayout) first;
            case 6:
                return (ConstraintLayout) first;
            default:
                return (ConstraintLayout) first;
        }
    }

    /**
     * A non-null entry for the fragment's who makes the call return before anything is stored, so
     * repeated calls change nothing. A null entry left by makeInactive counts as absent and is
     * replaced.
     */
    public void makeActive(FragmentStateManager fragmentStateManager) {
        Fragment f = fragmentStateManager.getFragment();

        if (((HashMap) second).get(f.mWho) != null) {
            return;
        }
        ((HashMap) second).put(
                f.mWho, fragmentStateManager);
        // Apply a retain-instance change made while the fragment was detached.
        if (f.mRetainInstanceChangedWhileDetached) {
            if (f.mRetainInstance) {
                ((FragmentManagerViewModel) fourth).addRetainedFragment(f);
            } else {
                ((FragmentManagerViewModel) fourth).removeRetainedFragment(f);
            }
            // Clearing the flag means the retained-fragment change is applied once, not again on
            // every later activation.
            f.mRetainInstanceChangedWhileDetached = false;
        }
        // Level 2 is Log.VERBOSE, the level used for the message below.
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Added fragment to active set " + f);
        }
    }

    /**
     * Retained state is dropped before the active check, so this happens even for a fragment that
     * was not active; only the log depends on the old entry.
     */
    public void makeInactive(FragmentStateManager fragmentStateManager) {
        Fragment f = fragmentStateManager.getFragment();
        if (f.mRetainInstance) {
            ((FragmentManagerViewModel) fourth).removeRetainedFragment(f);
        }
        // Storing null instead of removing keeps the who key, so getFragments reports a null
        // element until removeNullEntries runs.
        FragmentStateManager removed = ((HashMap<String, FragmentStateManager>) second).put(f.mWho, null);
        if (removed == null) {
            return;
        }
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Removed fragment from active set " + f);
        }
    }

    public List<FragmentStateManager> getActiveFragments() {
        ArrayList<FragmentStateManager> active = new ArrayList<>();
        for (FragmentStateManager fragmentStateManager : ((HashMap<String, FragmentStateManager>) second).values()) {
            // A map entry is null once its fragment has been made inactive.
            if (fragmentStateManager != null) {
                active.add(fragmentStateManager);
            }
        }
        return active;
    }

    /**
     * Takes a free list from the pool, or allocates a new one when the pool is empty. Callers hand
     * the list back through restoreList.
     */
    public ArrayList getPendingList() {
        ArrayList value = (ArrayList) ((Pool) first).acquire();
        if (value == null) value = new ArrayList();

        return value;
    }

    /**
     * Gives null both for an unknown who and for one made inactive.
     */
    public FragmentStateManager getFragmentState(String who) {
        return ((HashMap<String, FragmentStateManager>) second).get(who);
    }

    public List<Fragment> getAddedFragments() {
        // An empty list returns a shared immutable empty result without taking the lock. A
        // non-empty list is copied under the lock, so callers can iterate without seeing later
        // adds or removes.
        if (((ArrayList) first).isEmpty()) {
            return Collections.emptyList();
        }
        synchronized (((ArrayList) first)) {
            return new ArrayList<Fragment>(((ArrayList<Fragment>) first));
        }
    }

    /**
     * Clearing before release means the next getPendingList gets an empty list. When the pool
     * already holds its maximum, the list is simply not kept.
     */
    public void restoreList(ArrayList instance) {
        instance.clear();
        ((Pool) first).release(instance);
    }

    /**
     * For a fragment that is not in the list, only its mAdded flag is cleared.
     */
    public void removeFragment(Fragment fragment) {
        synchronized (((ArrayList) first)) {
            ((ArrayList) first).remove(fragment);
        }
        fragment.mAdded = false;
    }

    /**
     * A null state removes the entry instead of storing null. Either way the previous state for
     * who, or null, is returned.
     */
    public FragmentState putSavedState(String who, FragmentState state) {
        return state != null ? ((HashMap<String, FragmentState>) third).put(who, state)
                : ((HashMap<String, FragmentState>) third).remove(who);
    }

    /**
     * Registers a key with no dependency list yet and leaves an existing list untouched. visit
     * treats the null list as having no dependencies.
     */
    public void ensureKey(Object any) {
        boolean exists = ((SimpleArrayMap) second).indexOfKey(any) >= 0;

        if (!exists) ((SimpleArrayMap) second).put(any, null);
    }

    /**
     * With no states given, the listener is bound to ALL. connect runs on every call, so each
     * added listener asks the connection to connect again.
     */
    public void addListener(ConnectionEventListener callback, ConnectionState... states) {
        if (states.length == 0) {
            states = new ConnectionState[]{ConnectionState.ALL};
        }

        for (ConnectionState state : states) {
            ((Connection) this.second).bind(state, callback);
        }
        // Start connecting once the listener is registered.
        Connection connection = (Connection) this.second;
        connection.connect();
    }

    /**
     * Depth-first topological sort: visited holds the keys on the current path and sorted holds
     * the finished keys. Reaching a key already on the path means a cycle and throws. For example,
     * with a depending on b, visiting a visits b first, so sorted becomes [b, a].
     */
    public void visit(Object key, ArrayList sorted, HashSet visited) {
        if (sorted.contains(key)) {
            // if result contains the key - we've finished with the node
            // it will appear after all its dependencies in result
            return;
        }
        if (visited.contains(key)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visited.add(key);
        ArrayList dependencies = (ArrayList) ((SimpleArrayMap) second)
                .get(key);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int index = 0; index < size; index++) {
                visit(dependencies.get(index), sorted, visited);
            }
        }
        // Leaving the path once a key is done means a key reached again through another branch is
        // found in sorted, not reported as a cycle.
        visited.remove(key);
        sorted.add(key);
    }

    /**
     * Factory and ChannelManager keep their connection in a private field: Factory.getConnection
     * also creates it, and ChannelManager.setConnection also moves the listener.
     */
    static Object field(Class<?> type, Object owner, String name) {
        try {
            // Looks the field up on the given class itself, not on a superclass. A missing name or
            // an access failure becomes IllegalStateException.
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void setField(Class<?> type, Object owner, String name, Object value) {
        try {
            // Same lookup as field but writes the value; the constructor uses it to install a
            // connection in the provider or the channel manager.
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
