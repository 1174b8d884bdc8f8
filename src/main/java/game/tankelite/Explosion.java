/*
 * Builds a short-lived effect entity at a point and plays it. The constructor squares the size
 * around (x, y), adds child sprites by kind, then starts the animation and attaches the entity at
 * z-index 12. Kinds 0 to 2 animate one body sprite whose frame and end callbacks go to
 * ExplosionListener. Kind 3 scatters tiled segments with move and fade modifiers whose completions
 * go to ExplosionSegmentListener. Both paths end by queueing ExplosionFinishTask, which calls the
 * optional target set through setTarget.
 */
package game.tankelite;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.c.c_2;

/**
 * Layout depends on kind: 0 is body only, 1 and 2 are barrel plus body, and 3 is a set of segments
 * from one tiled texture. It is built, animated and attached inside the constructor.
 */
public final class Explosion extends SpriteObject 
{
	/**
	 * Gives the resources and scene, and is read by the listeners for tiles, props, tanks and the
	 * ready flag.
	 */
	LevelScene level = null;
	ResourceManager resources = null;
	org.andengine.c.c.d scene = null;	
	int kind = 0;
	/**
	 * Animated body sprite for kinds 0 to 2; stays null for kind 3 and unknown kinds.
	 */
	org.andengine.c.e.a_2 sprite = null;
	/**
	 * Set only for kinds 1 and 2, and ExplosionListener reads it only for those kinds.
	 */
	org.andengine.c.e.d barrelSprite = null;
	/**
	 * Filled only for kind 3, one sprite per frame of texture 60; its size is also the count
	 * ExplosionSegmentListener waits for.
	 */
	List segments = new ArrayList();
	/**
	 * Optional; null means nothing is called when the effect ends.
	 */
	Callback target = null;
	
	protected Explosion(org.andengine.e.a.b engine, 
                                LevelScene level, 
                                int x, 
                                int y, 
                                int w, 
                                int h, 
                                int owner, 
                                int kind)
        {
		// w and h go to the superclass here, but layoutSprites then overwrites width and height
		// with the square size.
		super(engine, w, h);
		this.kind = kind;
		this.level = level;
		this.resources = level.resources;
		this.scene = level.scene;
		// Must run before playEffect, which reads sprite and segments.
		this.layoutSprites(this.resources, null, x, y, w, h);
		this.playEffect(this.scene, 12);
	}
	
	/**
	 * Starts the animation chosen by kind, then attaches the entity; called once, from the
	 * constructor.
	 */
	private void playEffect(org.andengine.c.c.d scene, int zIndex)
        {
		ExplosionListener listener = new ExplosionListener(this);	
		switch (this.kind)
                {
		case 0:
		case 1:
		case 2:
                    // Kinds 0 to 2 share one ExplosionListener, which drives their per-frame
                    // effects.
                    this.sprite.a(30L, false, listener); // one-off
                    break;
		case 3: {
                        // Each segment drifts a quarter of the width; width 64 gives 16 pixels.
                        float radius = this.width / 4.0F;
			// One listener instance is shared by every segment's modifier.
			ExplosionSegmentListener listener1 = new ExplosionSegmentListener(this);		
			// A new Random per call, so each explosion draws its own angles.
			Random rand = new Random();
			for (int i = 0; i < this.segments.size(); i++) 
                        {
                            float centerX = ((org.andengine.c.e.d)this.segments.get(i)).j();
                            float centerY = ((org.andengine.c.e.d)this.segments.get(i)).k();
                            // Adding i*90 and 0 to 89 gives up to four segments one quadrant each.
                            // A fifth segment at 360 to 449 overlaps the first quadrant.
                            float angle = (float)(i * 90 + rand.nextInt(90));
                            float targetX = (float)(centerX + radius * Math.cos(org.andengine.f.h.a_2.b(angle)));
                            float targetY = (float)(centerY + radius * Math.sin(org.andengine.f.h.a_2.b(angle)));
			
                            // Move to target location
                            org.andengine.c.a.j moveModifier;
                            // The start point is read from the segment itself, so segments move
                            // from wherever they were laid out.
                            moveModifier = new org.andengine.c.a.j(0.5f, centerX, targetX, centerY, 
                                    targetY, org.andengine.f.i.a.b.a()); 
				
                            org.andengine.c.a.q fadeModifier;
                            fadeModifier = new org.andengine.c.a.q(0.5f, 0.5f, 1.0f);

                            // Merge the two modifiers
                            org.andengine.c.a.k mergeModifier;
                            // Completion is reported per merged modifier, and that is what
                            // ExplosionSegmentListener counts against segments.size().
                            mergeModifier = new org.andengine.c.a.k(listener1, moveModifier, fadeModifier); 
				
                            // Apply it to the segment
                            ((org.andengine.c.e.d)this.segments.get(i)).a(mergeModifier);
			}
		}
		break;
		default:
		break;
		}
		
		// Attached only after all modifiers are set. Unknown kinds are attached with no animation.
		this.attachTo((c_2) scene, zIndex);
	}
	
	/**
	 * Read only in ExplosionFinishTask, which is queued from the animation callbacks and not run
	 * inside the constructor.
	 */
	public final void setTarget(Callback target)
        {
            this.target = target;
	}
	
	/**
	 * Builds the entity and its children; sprites use the squared width, except kind 3 segments,
	 * which keep their frame size.
	 */
	@Override
	protected final void layoutSprites(ResourceManager res, org.andengine.opengl.c.c.a_2 region, int x, int y, int w, int h)
        {
            // Square from the larger side, with children offset by minus half, so they centre on
            // the entity origin. An 80x60 request becomes 80x80 drawn from (-40, -40).
            this.width = Math.max(w, h);
            this.height = this.width;

            // A fresh entity at (x, y) is the parent of every child added below, so all children
            // are placed relative to that point.
            this.entity = new org.andengine.c.a_2(x, y);

            switch (this.kind)
            {
                case 0:
                    this.sprite = new org.andengine.c.e.a_2
                    (
                        -this.width / 2.0f, 
                        -this.height / 2.0f, 
                        this.width, 
                        this.height, 
                        (org.andengine.opengl.c.c.e)res.textures.get(11), 
                        this.engine.f()
                    );
                    this.entity.b(this.sprite);
                    break;
                case 1:
                case 2:
                    float spriteWidth, spriteHeight;
                    spriteWidth = this.width;
                    spriteHeight = this.height;

                    // Barrel sprite
                    float barrelX, barrelY;
                    barrelX = -spriteWidth / 2.0f;
                    barrelY = -spriteHeight / 2.0f;
                    // The barrel is a separate child added before the body, so the listener can
                    // rescale it alone.
                    this.barrelSprite = new org.andengine.c.e.d
                    (
                        barrelX, 
                        barrelY, 
                        spriteWidth, 
                        spriteHeight, 
                        (org.andengine.opengl.c.c.b)res.textures.get(59), 
                        this.engine.f()
                    );
                    this.entity.b(this.barrelSprite);

                    // Body sprite
                    this.sprite = new org.andengine.c.e.a_2
                    (
                        -this.width / 2.0f, 
                        -this.height / 2.0f, 
                        this.width, 
                        this.height, 
                        (org.andengine.opengl.c.c.e)res.textures.get(11), 
                        this.engine.f()
                    );
                    this.entity.b(this.sprite);
                    break;
                case 3: {
                        // Cast to the tiled type so its frames can be counted and read one by one.
                        org.andengine.opengl.c.c.e texture = (org.andengine.opengl.c.c.e)res.textures.get(60);

                        org.andengine.opengl.c.c.b frame;
                        // One segment per texture frame, each sized to its frame and centred on
                        // the origin. A texture with no frames leaves segments empty.
                        for (int i = 0; i < texture.k(); i++)
                        {
                            frame = texture.a(i);
                            float segmentX, segmentY;
                            float segmentWidth, segmentHeight;
                            segmentWidth = (float)(frame.d());
                            segmentHeight = (float)(frame.e());
                            segmentX = -segmentWidth / 2.0f;
                            segmentY = -segmentHeight / 2.0f;
                            org.andengine.c.e.d segment = new org.andengine.c.e.d
                            (
                                segmentX, 
                                segmentY, 
                                segmentWidth, 
                                segmentHeight, 
                                frame, 
                                this.engine.f()
                            );
                            // Kept in the list as well as attached, since playEffect and
                            // ExplosionSegmentListener need the segments by index and by count.
                            this.segments.add(segment);
                            this.entity.b(segment);
                        }
                    }
                    break;
                // Unknown kinds get an entity with no children and a null sprite.
                default:
                    break;
            }
        }

}
