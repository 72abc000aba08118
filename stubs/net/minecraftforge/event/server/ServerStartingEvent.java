// Stand-in for ServerStartingEvent.
package net.minecraftforge.event.server;

public class ServerStartingEvent {}
