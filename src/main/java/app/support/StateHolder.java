package app.support;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerViewModel;
import androidx.fragment.app.FragmentState;
import androidx.fragment.app.FragmentStateManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrolor.android.ui.event.qr.scan.ViewFinderOverlay;
import com.google.android.material.button.MaterialButton;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import app.util2.PendingQueue;
import channels.ChannelManager;
import collections.ArrayMap;
import collections.ArraySet;
import collections.EventViewModel;
import connection.ConnectionCallbacks;
import connection.ConnectionState;
import factory.ConnectionProvider;
import options.PusherOptions;
import pools.PoolEntry;
import pools.SimplePool;
import stacktrace.StackTraceConverter;
import taskexecutor.TaskExecutor;
import transport.Connection;
import websocket.ConnectRunnable;
import websocket.PusherConnection;

/**
 * Holds four untyped slots whose meaning depends on kind, which each constructor sets. Methods
 * cast the slots to the types one particular constructor stores, so calling a method meant for
 * another kind fails with ClassCastException.
 */
public class StateHolder {
    public static StateHolder instance = null;

    public Object first, second, third, fourth;

    public int kind;

    /**
     * Kind 2 holds a pool, a dependency map, a list and a set. Kind 3 holds the added-fragment
     * list, the active map keyed by mWho, and the saved-state map. Kind 4 holds maps, a sparse
     * array and a set. Any other kind gets three pools and a 32-slot PoolEntry array.
     */
    public StateHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                first = new SimplePool(10, 1);
                second = new EventViewModel();
                third = new ArrayList();
                fourth = new HashSet();
                break;
            // The fourth slot stays null here, so it must be set to a FragmentManagerViewModel
            // before makeActive or makeInactive handle a retained fragment.
            case 3:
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
                first = new SimplePool(256, 0);
                second = new SimplePool(256, 0);
                third = new SimplePool(256, 0);
                fourth = new PoolEntry[32];
        }
    }

    /**
     * Kind 0. The trackers get the application context so they do not keep the caller's context
     * alive.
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
     * Kinds 9, 5, 6, 8 and 10 only hold views, in argument order.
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

    public StateHolder(String apiKey, PusherOptions pusherOptions) {
        this(apiKey, pusherOptions, new ConnectionProvider());
        kind = 12;
    }

    /**
     * Kind 12. Bad input is rejected before any slot is filled. Slots are: options, shared
     * connection, channel manager, provider.
     */
    public StateHolder(String apiKey,
                PusherOptions pusherOptions,
                ConnectionProvider connectionProvider) {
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
        // Locking on the provider stops two holders built at the same time from each creating a
        // connection. Only the first holder builds it. Later holders reuse it and ignore their own
        // key and options.
        synchronized (connectionProvider) {
            if (connectionProvider.connection == null) {
                try {
                    connectionProvider.connection = new PusherConnection(
                            pusherOptions.buildUrl(apiKey), 120000L, 30000L,
                            pusherOptions.maxReconnectionAttempts,
                            pusherOptions.maxReconnectGapInSeconds,
                            pusherOptions.proxy,
                            connectionProvider);
                } catch (URISyntaxException e) {
                    // A malformed URL from buildUrl is reported the same way as the other
                    // invalid-argument checks.
                    throw new IllegalArgumentException("Failed to initialise connection", e);
                }
            }
            sharedConnection = connectionProvider.connection;
        }
        this.second = sharedConnection;
        ChannelManager channelManager = connectionProvider.channelManager();
        this.third = channelManager;

        Connection connection = (Connection) this.second;
        Objects.requireNonNull(channelManager);
        ConnectionState state = ConnectionState.CONNECTED;
        if (connection == null) {
            throw new IllegalArgumentException("Cannot construct ChannelManager with a null connection");
        }

        // Move the channel manager's CONNECTED listener over to this connection.
        Connection previous = channelManager.connection;
        // Without this removal, the old connection would still notify the manager of CONNECTED.
        if (previous != null) {
            ((PusherConnection) previous).listeners.get(state).remove(channelManager);
        }
        channelManager.connection = connection;
        ((PusherConnection) connection).listeners.get(state).add(channelManager);
    }

    /**
     * Kind 11. The first slot may be null when the throwable has no message. Causes nest one
     * holder per level, and the last holder has a null fourth slot.
     */
    public StateHolder(Throwable throwable, StackTraceConverter converter) {
        kind = 11;
        first = throwable.getLocalizedMessage();
        second = throwable.getClass().getName();
        third = converter.convert(throwable.getStackTrace());

        Throwable cause = throwable.getCause();
        fourth = cause == null ? null : new StateHolder(cause, converter);
    }

    /**
     * Synchronized so concurrent first calls get one instance. After that, the arguments are
     * ignored.
     */
    public static synchronized StateHolder getInstance(Context context, TaskExecutor bootstrapConfig) {
        if (instance == null) {
            instance = new StateHolder(context, bootstrapConfig);
        }
        return instance;
    }

    /**
     * A fragment already in the list is rejected. Adding takes the same lock getAddedFragments
     * copies under.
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
     * The active map is keyed by mWho in makeActive, so the argument is matched against mWho.
     * Returns null for unknown or inactive entries.
     */
    public Fragment findFragmentByTag(String tag) {
        FragmentStateManager state = (FragmentStateManager) ((HashMap) second).get(tag);
        if (state != null) {
            return state.mFragment;
        }

        return null;
    }

    /**
     * Returns the first non-null match. HashMap order decides which match that is.
     */
    public Fragment findFragmentByWho(String who) {
        for (FragmentStateManager fragmentStateManager: ((HashMap<String, FragmentStateManager>) second).values()) {
            if (fragmentStateManager != null) {
                Fragment f = fragmentStateManager.mFragment.findFragmentByWho(who);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Adds a null for each entry that makeInactive has cleared. Order is HashMap order.
     */
    public List<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (FragmentStateManager fragmentStateManager : ((HashMap<String, FragmentStateManager>) second).values()) {
            fragments.add(fragmentStateManager != null
                ? fragmentStateManager.mFragment
                : null
            );
        }
        return fragments;
    }

    /**
     * After this, inactive fragments no longer appear in getFragments.
     */
    public void removeNullEntries() {
        ((HashMap) second).values().removeAll(Collections.singleton(null));
    }

    /**
     * Kinds 5 and 6 store a ConstraintLayout in the first slot. For other kinds the cast succeeds
     * only if that slot holds one.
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
     * Repeat calls for an active mWho are ignored, including the retained-instance handling below.
     */
    public void makeActive(FragmentStateManager fragmentStateManager) {
        Fragment f = fragmentStateManager.mFragment;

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
            f.mRetainInstanceChangedWhileDetached = false;
        }
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Added fragment to active set " + f);
        }
    }

    /**
     * The key stays mapped to null instead of being removed. getFragments therefore still yields a
     * null for it until removeNullEntries runs. The retained fragment is dropped even if it was
     * not active.
     */
    public void makeInactive(FragmentStateManager fragmentStateManager) {
        Fragment f = fragmentStateManager.mFragment;
        if (f.mRetainInstance) {
            ((FragmentManagerViewModel) fourth).removeRetainedFragment(f);
        }
        FragmentStateManager removed = ((HashMap<String, FragmentStateManager>) second).put(f.mWho, null);
        // A null previous value means the fragment was not active, so nothing is logged.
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
     * Never returns null. An empty queue gives a new empty list.
     */
    public ArrayList getPendingList() {
        ArrayList value = (ArrayList) ((PendingQueue) first).load();
        if (value == null) value = new ArrayList();

        return value;
    }

    public FragmentStateManager getFragmentState(String who) {
        return ((HashMap<String, FragmentStateManager>) second).get(who);
    }

    /**
     * The empty case returns an immutable list. Otherwise callers get a copy they can change
     * without touching the stored list.
     */
    public List<Fragment> getAddedFragments() {
        if (((ArrayList) first).isEmpty()) {
            return Collections.emptyList();
        }
        synchronized (((ArrayList) first)) {
            return new ArrayList<Fragment>(((ArrayList<Fragment>) first));
        }
    }

    /**
     * The argument is emptied before saving, so the queue always receives an empty list.
     */
    public void restoreList(ArrayList instance) {
        instance.clear();
        ((PendingQueue) first).save(instance);
    }

    /**
     * Removing an absent fragment changes no list, but mAdded is still cleared.
     */
    public void removeFragment(Fragment fragment) {
        synchronized (((ArrayList) first)) {
            ((ArrayList) first).remove(fragment);
        }
        fragment.mAdded = false;
    }

    /**
     * A null state removes the entry. Either way the previous saved state, or null, is returned.
     */
    public FragmentState putSavedState(String who, FragmentState state) {
        return state != null ? ((HashMap<String, FragmentState>) third).put(who, state)
                : ((HashMap<String, FragmentState>) third).remove(who);
    }

    /**
     * Registers the key with no dependencies. An existing entry and its list are left unchanged.
     */
    public void ensureKey(Object any) {
        boolean exists = ((EventViewModel) second).indexOf(any) >= 0;

        if (!exists) ((EventViewModel) second).put(any, null);
    }

    /**
     * Passing no states means ALL. Every call schedules another connect attempt on the executor.
     */
    public void addListener(ConnectionCallbacks callback, ConnectionState... states) {
        if (states.length == 0) {
            states = new ConnectionState[]{ConnectionState.ALL};
        }

        for (ConnectionState state : states) {
            ((PusherConnection) this.second).listeners.get(state).add(callback);
        }
        // Start connecting once the listener is registered.
        PusherConnection connection = (PusherConnection) this.second;
        connection.executor.execute(new ConnectRunnable(connection));
    }

    /**
     * Depth-first topological sort: each key is appended only after all its dependencies. With
     * a→[b] and b→[c], visiting a gives sorted = [c, b, a]. The visited set holds only the current
     * path, and reaching a key already on the path throws.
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
        ArrayList dependencies = (ArrayList) ((EventViewModel) second)
                .getOrDefault(key, null);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int index = 0; index < size; index++) {
                visit(dependencies.get(index), sorted, visited);
            }
        }
        // Leaving the path here lets a shared dependency reached from another branch pass without
        // being reported as a cycle.
        visited.remove(key);
        sorted.add(key);
    }
}
