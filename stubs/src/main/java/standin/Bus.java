// Part of the game stand-in: Forge's event buses, enough to deliver the events the mod listens to.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class Bus {
	public static final Bus MOD = new Bus();
	public static final Bus FORGE = new Bus();
	private final List<Listener> listeners = new ArrayList<>();

	private record Listener(Method method, Class<?> eventType, Class<?> genericType, int priority) {
	}

	/** Registers every static @SubscribeEvent method of the class; its parameter says the event. */
	public void register(Class<?> subscriber) {
		for (Method method : subscriber.getDeclaredMethods()) {
			SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
			// A method with other than one parameter is skipped here, where Forge rejects it with
			// an exception.
			if (subscribe == null || !Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1)
				continue;
			Type parameter = method.getGenericParameterTypes()[0];
			Class<?> genericType = null;
			if (parameter instanceof ParameterizedType p) {
				Type argument = p.getActualTypeArguments()[0];
				genericType = (Class<?>) (argument instanceof ParameterizedType pa ? pa.getRawType() : argument);
			}
			method.setAccessible(true);
			listeners.add(new Listener(method, method.getParameterTypes()[0], genericType, subscribe.priority().ordinal()));
		}
		listeners.sort(Comparator.comparingInt(Listener::priority));
	}

	/**
	 * Returns nothing and has no notion of cancelling, unlike Forge's post, which returns whether
	 * the event was cancelled.
	 */
	public void post(Event event) {
		for (Listener listener : List.copyOf(listeners)) {
			if (!listener.eventType.isInstance(event))
				continue;
			if (listener.genericType != null && !(event instanceof GenericEvent<?> g && g.getGenericType() == listener.genericType))
				continue;
			try {
				listener.method.invoke(null, event);
			} catch (InvocationTargetException e) {
				if (e.getCause() instanceof RuntimeException r)
					throw r;
				throw new IllegalStateException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
