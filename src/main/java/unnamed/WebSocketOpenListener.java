/*
 * Callback for the HTTP call that opens a web socket. On a response it checks the upgrade and
 * takes the exchange's socket streams. It then starts the reader and writer, sends a JSON message
 * with action 0 and a token, and runs the read loop. Every failure path ends in failWebSocket.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.bean.SocketMsg;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Request;

public class WebSocketOpenListener implements Callback
{
    public final RealWebSocket webSocket;
    public final Request request;

    public WebSocketOpenListener(RealWebSocket webSocket, Request request)
    {
        this.webSocket = webSocket;
        this.request = request;
    }

    @Override
    public void onResponse(Call call, Response response)
    {
        Exchange exchange = response.exchange;
        RealWebSocket.Streams streams;

        try
        {
            // The upgrade check and stream creation share one try block. On IOException the
            // exchange, when present, is marked complete with failure, the socket is failed with
            // the response, and the response is closed before returning.
            this.webSocket.checkUpgradeSuccess(response, exchange);
            streams = exchange.newWebSocketStreams();
        }
        catch (IOException e)
        {
            if (exchange != null)
            {
                exchange.bodyComplete(-1L, true, true, null);
            }
            this.webSocket.failWebSocket(e, response);
            IoUtils.closeQuietly(response);
            return;
        }

        try
        {
            // The reader/writer name is built from the request's redacted URL.
            String name = "OkHttp WebSocket " + this.request.url().redact();
            this.webSocket.initReaderAndWriter(name, streams);
            RealWebSocket webSocket = this.webSocket;
            // The greeting is sent after initReaderAndWriter so streams exist to write to, and
            // before loopReader starts reading.
            webSocket.send(new Gson().toJson(new SocketMsg().setAction(0).setToken(TimeProvider.getToken())));
            this.webSocket.loopReader();
        }
        catch (Exception e)
        {
            // No response is passed here because the failure came after the upgrade had already
            // been accepted.
            this.webSocket.failWebSocket(e, null);
        }
    }

    @Override
    public void onFailure(Call call, IOException e)
    {
        this.webSocket.failWebSocket(e, null);
    }

}
