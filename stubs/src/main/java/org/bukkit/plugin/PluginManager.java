// Stand-in for the Bukkit API: registers listeners and hands each event to their handlers.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

/**
 * The plugin argument is ignored, and a handler's exception is rethrown and stops the event, while
 * Bukkit logs it and calls the remaining handlers.
 */
public class PluginManager{
    private record Handler(Listener listener, Method method, EventPriority priority){
    }

    private final List<Handler> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin){
        for(Method method : listener.getClass().getMethods()){
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if(handler != null && method.getParameterCount() == 1){
                handlers.add(new Handler(listener, method, handler.priority()));
            }
        }
        handlers.sort(Comparator.comparing(Handler::priority));
    }

    /** Calls every handler whose parameter takes the event, LOWEST priority first. */
    public void callEvent(Event event){
        for(Handler h : handlers){
            if(!h.method().getParameterTypes()[0].isInstance(event)){
                continue;
            }
            try{
                h.method().invoke(h.listener(), event);
            }catch(InvocationTargetException e){
                throw new RuntimeException(e.getCause());
            }catch(IllegalAccessException e){
                throw new IllegalStateException(e);
            }
        }
    }
}
