// Stand-in for the Pusher Channels service (wss://ws-<cluster>.pusher.com): a small websocket server
// speaking the part of the Channels protocol that com.pusher:pusher-java-client uses for public
// channels: pusher:connection_established on connect, pusher:subscribe answered with
// pusher_internal:subscription_succeeded, pusher:unsubscribe, pusher:ping/pong, and events
// triggered on a channel delivered to every connection subscribed to it.
// The app connects here when the system properties ralrolor.pusher.host / ralrolor.pusher.port are
// set. Run alone: mvn -q test-compile exec:java -Dexec.classpathScope=test
// -Dexec.mainClass=stubs.server.PusherServer -Dexec.args=<port>, then type lines
// "<channel> <event> <data>" to trigger events.
package stubs.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class PusherServer extends WebSocketServer {
    private static final JsonAdapter<Map> JSON = new Moshi.Builder().build().adapter(Map.class);

    private final Map<String, Set<WebSocket>> subscribers = new ConcurrentHashMap<>();
    private final AtomicLong sockets = new AtomicLong();
    private final CountDownLatch started = new CountDownLatch(1);

    public PusherServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    /** Starts the server and waits until it listens; returns the port it listens on. */
    public int startAndWait() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("Pusher stand-in did not start");
        return getPort();
    }

    /** Sends an event to every connection subscribed to the channel; returns how many got it. */
    public int trigger(String channel, String event, String data) {
        Set<WebSocket> targets = subscribers.getOrDefault(channel, Collections.emptySet());
        for (WebSocket socket : targets) send(socket, event, channel, data);
        return targets.size();
    }

    /** Waits until at least one connection is subscribed to the channel. */
    public boolean awaitSubscription(String channel, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (subscribers.getOrDefault(channel, Collections.emptySet()).isEmpty()) {
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
        }
        return true;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        // Any app key after /app/ is accepted, while the real service refuses connections whose
        // app key it does not know.
        if (!handshake.getResourceDescriptor().startsWith("/app/")) {
            socket.close(4001, "Application does not exist");
            return;
        }
        String socketId = sockets.incrementAndGet() + "." + System.nanoTime() % 1000000;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("socket_id", socketId);
        data.put("activity_timeout", 120);
        send(socket, "pusher:connection_established", null, JSON.toJson(data));
    }

    @Override
    public void onMessage(WebSocket socket, String message) {
        Map<?, ?> frame;
        try {
            frame = JSON.fromJson(message);
        } catch (Exception e) {
            send(socket, "pusher:error", null, "{\"code\":null,\"message\":\"Invalid JSON\"}");
            return;
        }
        if (frame == null) return;
        Object event = frame.get("event");
        Object data = frame.get("data");
        String channel = data instanceof Map ? (String) ((Map<?, ?>) data).get("channel") : null;
        // Any channel is joined without authentication, while the real service requires an auth
        // signature to subscribe to private- and presence- channels.
        if ("pusher:subscribe".equals(event) && channel != null) {
            subscribers.computeIfAbsent(channel, c -> ConcurrentHashMap.newKeySet()).add(socket);
            send(socket, "pusher_internal:subscription_succeeded", channel, "{}");
        } else if ("pusher:unsubscribe".equals(event) && channel != null) {
            subscribers.getOrDefault(channel, Collections.emptySet()).remove(socket);
        } else if ("pusher:ping".equals(event)) {
            send(socket, "pusher:pong", null, "{}");
        }
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
        for (Set<WebSocket> set : subscribers.values()) set.remove(socket);
    }

    @Override
    public void onError(WebSocket socket, Exception e) {
        if (socket == null) started.countDown();
    }

    private static void send(WebSocket socket, String event, String channel, String data) {
        Map<String, Object> frame = new LinkedHashMap<>();
        frame.put("event", event);
        if (channel != null) frame.put("channel", channel);
        frame.put("data", data);
        if (socket.isOpen()) socket.send(JSON.toJson(frame));
    }

    public static void main(String[] args) throws Exception {
        PusherServer server = new PusherServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Pusher stand-in on ws://127.0.0.1:" + server.startAndWait());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] parts = line.split(" ", 3);
            if (parts.length == 3) System.out.println("delivered to " + server.trigger(parts[0], parts[1], parts[2]));
        }
        server.stop();
    }
}
