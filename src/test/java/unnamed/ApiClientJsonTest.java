/*
 * Checks the ApiClient layer end to end. It builds a DouyinHotApi proxy, calls it with a token
 * map, and expects the token to be sent as a query parameter and the JSON reply to be parsed into
 * DouyinResp. A local HTTP server records the query it receives and replies with one fixed item.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.raccoon.dialogwidget.app.bean.DouyinResp;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/** The client layer as DouyinHotDataService uses it, against an HTTP server on this machine. */
public class ApiClientJsonTest {

    @Test
    public void replyIsParsedIntoTheBean() throws Exception {
        // The server binds to port 0, so the system picks a free port; the base URL is built from
        // the port it actually got.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        StringBuilder query = new StringBuilder();
        server.createContext("/dialogwidget/tian/douyinhot", exchange -> {
            // The query is recorded on the server's thread. execute() returns only after the
            // reply, so it is filled in by the time it is read.
            query.append(exchange.getRequestURI().getQuery());
            byte[] reply = "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"word\":\"热词\",\"hotindex\":42,\"label\":3}]}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            ApiClient.Builder builder = new ApiClient.Builder();
            builder.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            builder.interceptors.add(GsonConverterFactory.create());
            Call<DouyinResp> call = builder.build().create(DouyinHotApi.class)
                    .searchDouyinHot(Collections.singletonMap("token", "t1"));
            // execute() is synchronous. raw.code holds the HTTP status, and body holds the parsed
            // bean.
            Response<DouyinResp> response = call.execute();
            assertEquals(200, response.raw.code);
            assertEquals(0, (int) response.body.getCode());
            DouyinResp.DataDTO item = response.body.getData().get(0);
            assertEquals("热词", item.getWord());
            assertEquals(42, (int) item.getHotindex());
            assertTrue(query.toString().contains("token=t1"));
        } finally {
            server.stop(0);
        }
    }
}
