/*
 * Holds no state; its constructor receives the GameApplication and does nothing with it.
 */
package game.tankelite;

/**
 * Built by the GameApplication constructor and not kept; it sets nothing up.
 */
final class ApplicationInitializer
{
	ApplicationInitializer(GameApplication app)
	{
	}
}
