// Stand-in for Forge's net.minecraftforge.eventbus.api.IEventBus, implemented by EventBus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /**
     * A Class subscribes its static @SubscribeEvent methods, any other object its instance ones.
     */
    void register(Object target);

    /**
     * Calls every subscribed method whose parameter type the event is an instance of.
     */
    void post(Event event);
}
