// Stand-in for the game engine (not the engine itself): velocity handler; the hook moves the entity by velocity * dt.
package org.andengine.b.b.a;

import org.andengine.c.c_2;

public class a_2 implements org.andengine.b.b.d {
	private final c_2 entity;
	private float velocityX, velocityY;

	public a_2(c_2 entity) {
		this.entity = entity;
	}

	public void a(float secondsElapsed) {
		a(secondsElapsed, entity);
	}

	protected void a(float secondsElapsed, c_2 entity) {
		// The stub moves by velocity only, while AndEngine's handler also applies acceleration and
		// angular velocity.
		entity.b(entity.j() + velocityX * secondsElapsed, entity.k() + velocityY * secondsElapsed);
	}

	public void a(float velocityX, float velocityY) {
		this.velocityX = velocityX;
		this.velocityY = velocityY;
	}

	public float a() { return velocityX; }
	public float b() { return velocityY; }
	public void b(float velocityX) { this.velocityX = velocityX; }
	public void c(float velocityY) { this.velocityY = velocityY; }
}
