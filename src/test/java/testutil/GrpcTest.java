package testutil;

import android.content.Context;

import org.welnovel.ui.knockknock.SessionManager;

import java.net.InetSocketAddress;

import io.grpc.BindableService;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Server;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;

/** Test helpers for the gRPC services: stand-in servers on a free port of this machine. */
public final class GrpcTest {

    private GrpcTest() {
    }

    /**
     * Starts the services over TLS on a free local port and points the app's gRPC address setting at it.
     * The certificate (tls/ in the test resources) is for 127.0.0.1; surefire's trust store trusts it.
     */
    public static Server start(BindableService... services) throws Exception {
        NettyServerBuilder builder = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", 0))
                .useTransportSecurity(GrpcTest.class.getResourceAsStream("/tls/cert.pem"),
                        GrpcTest.class.getResourceAsStream("/tls/key.pem"));
        for (BindableService service : services) {
            builder.addService(service);
        }
        Server server = builder.build().start();
        AppTest.context().getSharedPreferences(SessionManager.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(SessionManager.ADDRESS_KEY, "127.0.0.1:" + server.getPort()).commit();
        return server;
    }

    /** A TLS channel to the address in the setting. */
    public static ManagedChannel channel() {
        return ManagedChannelBuilder.forTarget(SessionManager.address()).build();
    }
}
