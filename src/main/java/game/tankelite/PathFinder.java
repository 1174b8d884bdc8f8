/*
 * A* search over a tile grid with eight-way moves, plus a cost-bounded flood fill that lists
 * reachable tiles. Both create PathNode objects keyed by PathNode.keyOf(column, row) and keep them
 * in a key map and in a sorted queue. Each step takes the head of the queue and expands its eight
 * neighbours. A neighbour is skipped when the bounds test on the map maxima fails, when map.a
 * reports it for pEntity, or when it is already settled. Both clear their collections before
 * returning.
 */
package game.tankelite;

import android.graphics.Point;

import java.util.List;

public final class PathFinder implements org.andengine.c.d.a_2
{
	public static org.andengine.f.b.b.c findPath(org.andengine.f.b.b.b map, int mapTileColumnMinimum, int mapTileRowMinimum, int mapTileColumnMaximum, int mapTileRowMaximum, Object pEntity, int pFromTileColumn, int pFromTileRow, int pToTileColumn, int pToTileRow, boolean canPathThroughEntity, org.andengine.f.b.a.a_2 pHeuristic, org.andengine.f.b.b.a_2 pCostFunction, float pMaximumCost)
	{
		// If the start and goal are the same tile, the result is null, not a one-tile path.
		if((pFromTileColumn == pToTileColumn) && (pFromTileRow == pToTileRow))
			return null;

		final PathNode startNode = new PathNode(pFromTileColumn, pFromTileRow, pHeuristic.a(pFromTileColumn, pFromTileRow, pToTileColumn, pToTileRow));

		final long startNodeKey = startNode.key;

		final long goalNodeKey = PathNode.keyOf(pToTileColumn, pToTileRow);

		/*
		 * The nodes that have already been considered and can now be ignored.
		 */
		final org.andengine.f.a.b.a_2 closedNodes = new org.andengine.f.a.b.a_2();

		/*
		 * The nodes that have been visited, but have not been considered yet.
		 */
		final org.andengine.f.a.b.a_2 discoveredNodes = new org.andengine.f.a.b.a_2();

		/*
		 * The discovered nodes sorted by cost. Nodes with the lowest cost are at the front.
		 */
		final org.andengine.f.a.d.a_2 sortedDiscoveredNodes = new org.andengine.f.a.d.b(new org.andengine.f.a.a.b());

		discoveredNodes.a(startNodeKey, startNode);
		sortedDiscoveredNodes.c(startNode);

		PathNode currentNode = null;

		/* Iterate 'til' no more tiles can be discovered. */
		while(sortedDiscoveredNodes.b() > 0)
		{
			currentNode = (PathNode) sortedDiscoveredNodes.d();

			final long currentNodeKey = currentNode.key;

			// The goal counts as reached only when it is taken from the queue, not when it is
			// first discovered.
			if(currentNodeKey == goalNodeKey)
			{
				/* Found our goal. */
				break;
			}
			else
			{
				closedNodes.a(currentNodeKey, currentNode);

				for(int dx = -1; dx <= 1; dx++)
				{
					for(int dy = -1; dy <= 1; dy++)
					{
						if((dx == 0) && (dy == 0))
							continue;

						final int toTileColumn = dx + currentNode.tileX;
						final int toTileRow = dy + currentNode.tileY;

						final long neighbourKey = PathNode.keyOf(toTileColumn, toTileRow);

						if(!android.support.v4.a.a_2.a(0, 0, mapTileColumnMaximum, mapTileRowMaximum, toTileColumn, toTileRow))
							continue;

						if(map.a(toTileColumn, toTileRow, pEntity))
							continue;

						// Closed tiles are never reopened, even if a cheaper route to them turns
						// up later.
						if(closedNodes.b(neighbourKey) >= 0)
							continue;

						PathNode neighbourNode = (PathNode) discoveredNodes.a(neighbourKey);

						final boolean isNewPathNode;

						if(neighbourNode == null)
						{
							final float newHeuristic = pHeuristic.a(toTileColumn, toTileRow, pToTileColumn, pToTileRow);
							neighbourNode = new PathNode(toTileColumn, toTileRow, newHeuristic);
							isNewPathNode = true;
						}
						else
							isNewPathNode = false;

						final float pathCost = pCostFunction.a(map, currentNode.tileX, currentNode.tileY, toTileColumn, toTileRow, pEntity);
						final float newCost = currentNode.cost + pathCost;

						if(isNewPathNode)
						{
							if(newCost <= Float.MAX_VALUE)
							{
								neighbourNode.link(currentNode, newCost);
								discoveredNodes.a(neighbourKey, neighbourNode);
								sortedDiscoveredNodes.c(neighbourNode);
							}
						}
						else if(newCost < neighbourNode.cost)
						{
							// A cheaper route found for a tile already in the queue relinks that
							// tile to the current node and replaces its cost.
							neighbourNode.link(currentNode, newCost);

							sortedDiscoveredNodes.b(neighbourNode); // This is so that the PathNode gets resorted.

							sortedDiscoveredNodes.c(neighbourNode);
						}
					}
				}
			}
		}

		// Only the collections are cleared here. The parent links on currentNode are still walked
		// below.
		closedNodes.b();
		discoveredNodes.b();
		sortedDiscoveredNodes.c();

		// The loop ends either on the goal or when the queue is empty. In the second case
		// currentNode is the last node expanded, so the result is null.
		if(currentNode.key == goalNodeKey)
		{
			// The method counts the nodes back to the start, then fills the path from its end. For
			// the route (0,0) → (1,1) → (2,1), the length is 3, indices 2 and 1 are written in the
			// loop, and index 0 is set to the start.
			int pathLength = 1;
			PathNode pathNode = currentNode;
			while(pathNode.key != startNodeKey)
			{
				pathNode = pathNode.parent;
				pathLength++;
			}

			org.andengine.f.b.b.c path = new org.andengine.f.b.b.c(pathLength);

			int index = pathLength - 1;

			while(currentNode.key != startNodeKey)
			{
				/* Get the current tile coordinates. */
				path.a(index, currentNode.tileX, currentNode.tileY);

				/* Set the current tile to the tile's parent (ie. the next one on the path). */
				currentNode = currentNode.parent;
				index--;
			}

			path.a(0, pFromTileColumn, pFromTileRow);

			return path;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Fills the list with every tile reachable from the start tile within the maximum cost,
	 * except the start tile itself.
	 */
	public static void findReachableTiles(List list, org.andengine.f.b.b.b map, int mapTileColumMinimum, int mapTileRowMinimum, int mapTileColumnMaximum, int mapTileRowMaximum, Object pEntity, int pFromTileColumn, int pFromTileRow, boolean canPathThroughEntity, org.andengine.f.b.b.a_2 pCostFunction, float pMaximumCost)
	{

		// Every node has heuristic 0, so the queue orders nodes by accumulated cost alone.
		final PathNode startNode = new PathNode(pFromTileColumn, pFromTileRow, 0);

		final long startNodeKey = startNode.key;

		final org.andengine.f.a.b.a_2 discoveredNodes = new org.andengine.f.a.b.a_2();

		final org.andengine.f.a.d.a_2 sortedDiscoveredNodes = new org.andengine.f.a.d.b(new org.andengine.f.a.a.b());

		discoveredNodes.a(startNodeKey, startNode);
		sortedDiscoveredNodes.c(startNode);

		/* Iterate 'til' no more tiles can be discovered. */
		while(sortedDiscoveredNodes.b() > 0)
		{
            final PathNode currentNode = (PathNode) sortedDiscoveredNodes.d();


			for(int dx = -1; dx <= 1; dx++)
			{
				for(int dy = -1; dy <= 1; dy++)
				{
					/* Jump over the center point. */
					if((dx == 0) && (dy == 0))
						continue;

					final int toTileColumn = dx + currentNode.tileX;
					final int toTileRow = dy + currentNode.tileY;

					final long neighbourKey = PathNode.keyOf(toTileColumn, toTileRow);

					if(!android.support.v4.a.a_2.a(0, 0, mapTileColumnMaximum, mapTileRowMaximum, toTileColumn, toTileRow))
						continue;

					if(map.a(toTileColumn, toTileRow, pEntity))
						continue;

					// A tile that is already discovered is skipped, so each tile keeps the cost of
					// the first route that reached it.
					if(discoveredNodes.b(neighbourKey) >= 0)
						continue;

					final PathNode neighbourNode = (PathNode) discoveredNodes.a(neighbourKey);

					if(neighbourNode == null)
					{

						/* This a new PathNode. */
						final PathNode newPathNode = new PathNode(toTileColumn, toTileRow, 0);

						final float pathCost = pCostFunction.a(map, currentNode.tileX, currentNode.tileY, toTileColumn, toTileRow, pEntity);
						final float newCost = currentNode.cost + pathCost;

						// A tile whose cost would exceed pMaximumCost is neither recorded nor
						// expanded.
						if(newCost <= pMaximumCost)
						{
							newPathNode.link(currentNode, newCost);

							discoveredNodes.a(neighbourKey, newPathNode);

							sortedDiscoveredNodes.c(newPathNode);

						}

					}

				}
			}

		}

		// The result is read back from the key map by index, so its order follows that map.
		int size = discoveredNodes.a();

		list.clear();

		for(int i = 0; i < size; i++) {

                        int x = ((PathNode) discoveredNodes.a(i)).tileX;

                        int y = ((PathNode) discoveredNodes.a(i)).tileY;

                        if ((x != pFromTileColumn) || (y != pFromTileRow)) {

                            list.add(new Point(x, y));
                        }
		}

		sortedDiscoveredNodes.c();
		discoveredNodes.b();
	}

}
