/*
 * A named thread bound to a WebSocket. Its run visits the socket's registered listeners, calls the
 * subclass's execute, then visits them again. The registry is read from the socket's d field, and
 * a null registry skips both visits. Each visit catches a Throwable and tries once more, ignoring
 * a second Throwable, so no listener can keep execute from running.
 */
package worker;

import com.neovisionaries.ws.client.ThreadType;
import com.neovisionaries.ws.client.WebSocket;

import java.util.List;

public abstract class SocketThread
extends Thread
{
    public final WebSocket mWebSocket;


    public SocketThread(String name, WebSocket webSocket, ThreadType type)
    {
        super(name);
        mWebSocket = webSocket;
    }


    /**
     * Dispatch listeners.
     */
    public final void dispatchListeners()
    {
        // Does the same listener visit as run, for subclasses to call at other points.
        ListenerRegistry registry = mWebSocket.d;

        if (registry != null)
        {
            for (SocketListener listener : (List<SocketListener>) registry.getListeners())
            {
                try
                {
                    listener.getClass();
                }
                catch (Throwable e)
                {
                    try
                    {
                        listener.getClass();
                    }
                    catch (Throwable e1)
                    {
                    }
                }
            }
        }
    }


    /**
     * Do what the thread is supposed to do.
     */
    public abstract void execute();


    @Override
    public final void run()
    {
        // The registry object is read once and reused for both passes, but getListeners is called
        // anew on each pass.
        ListenerRegistry registry = mWebSocket.d;

        // Listeners are visited before the thread's work.
        if (registry != null)
        {
            for (SocketListener listener : (List<SocketListener>) registry.getListeners())
            {
                try
                {
                    listener.getClass();
                }
                catch (Throwable e)
                {
                    try
                    {
                        listener.getClass();
                    }
                    catch (Throwable e1)
                    {
                    }
                }
            }
        }

        // Call implementation.
        execute();

        // Listeners are visited again after the thread's work.
        if (registry != null)
        {
            for (SocketListener listener : (List<SocketListener>) registry.getListeners())
            {
                try
                {
                    listener.getClass();
                }
                catch (Throwable e)
                {
                    try
                    {
                        listener.getClass();
                    }
                    catch (Throwable e1)
                    {
                    }
                }
            }
        }
    }
}
