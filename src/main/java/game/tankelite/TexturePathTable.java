/*
 * Maps integer texture keys to asset paths, filling every entry in the constructor. Game-object
 * images sit under rolegfx, interface images under uigfx, and 31 text-bearing keys switch between
 * uigfx and uigfx_en. Keys are not put in order; SparseArray keeps them sorted, so put order does
 * not affect lookups, and a repeated put of one key replaces the earlier path. Keys with no put,
 * such as 0 to 2, 42 to 57, 63 to 79, 96, 106 and 150, return null from get.
 */
package game.tankelite;

import android.util.SparseArray;

final class TexturePathTable extends SparseArray<String> {
	
	/**
	 * Only app.chinese is read here. It decides which of the two text-bearing sets gets
	 * registered.
	 */
	TexturePathTable(final GameResources res, final GameApplication app) {
		// Keys 15 to 22 hold the eight turret images.
		this.put(15, "rolegfx/gatlin_turret.png");
		this.put(16, "rolegfx/shotgun_turret.png");
		this.put(17, "rolegfx/armor_turret.png");
		this.put(18, "rolegfx/rebound_turret.png");
		this.put(19, "rolegfx/flame_turret.png");
		this.put(20, "rolegfx/missile_turret.png");
		this.put(21, "rolegfx/electro_turret.png");
		this.put(22, "rolegfx/laser_turret.png");
		// Chassis keys 12 to 14 come after the turrets, yet sorting still places them before 15.
		this.put(12, "rolegfx/light_chassis.png");
		this.put(13, "rolegfx/medium_chassis.png");
		this.put(14, "rolegfx/heavy_chassis.png");
		// Bullet keys 23 to 30 are split by the rebound tails at 31 and 32.
		this.put(23, "rolegfx/gatlin_bullet.png");
		this.put(24, "rolegfx/shotgun_bullet.png");
		this.put(25, "rolegfx/armor_bullet.png");
		this.put(26, "rolegfx/rebound_bullet.png");
		this.put(31, "rolegfx/rebound_tail0.png");
		this.put(32, "rolegfx/rebound_tail1.png");
		this.put(27, "rolegfx/flame_bullet.png");
		this.put(28, "rolegfx/missile_bullet.png");
		this.put(29, "rolegfx/em_bullet.png");
		this.put(30, "rolegfx/laser_bullet.png");
		// Keys 33 and 34 hold the breakdown pair.
		this.put(33, "rolegfx/breakdown_up.png");
		this.put(34, "rolegfx/breakdown_down.png");
		// Prop.showDamage reads keys 37, 36 and 35 at damage levels 1, 2 and 3; here they hold the
		// small, medium and large damage paths.
		this.put(35, "rolegfx/damage_large.png");
		this.put(36, "rolegfx/damage_medium.png");
		this.put(37, "rolegfx/damage_small.png");
		// DebrisDropper reads key 38, which holds the torn woodbox path.
		this.put(38, "rolegfx/woodbox_torn.png");
		this.put(39, "rolegfx/coin.png");
		this.put(41, "rolegfx/diamond.png");
		// Key 41 is put before 40; the order makes no difference.
		this.put(40, "rolegfx/gear.png");
		// Prop reads key 58 for kind 2 props; it holds the tankbase path.
		this.put(58, "rolegfx/tankbase.png");
		// Keys 8 to 11 cover the health bar, its back, the crater and the explosion image.
		this.put(8, "rolegfx/hp_bar.png");
		this.put(9, "rolegfx/hp_back.png");
		this.put(10, "rolegfx/crater.png");
		this.put(11, "rolegfx/explode.png");
		// Keys 3 to 6 hold four spark frames, key 7 the dust.
		this.put(3, "rolegfx/spark0.png");
		this.put(4, "rolegfx/spark1.png");
		this.put(5, "rolegfx/spark2.png");
		this.put(6, "rolegfx/spark3.png");
		this.put(7, "rolegfx/dust.png");
		// Key 60 is put before 59; both sit between 58 and 61.
		this.put(60, "rolegfx/smoke.png");
		this.put(59, "rolegfx/impact.png");
		this.put(61, "rolegfx/attacktarget.png");
		this.put(62, "rolegfx/movetarget.png");
		// Interface keys start at 80 and run, with gaps, to 156.
		this.put(80, "uigfx/control_base.png");	
		this.put(81, "uigfx/control_knob.png");
		this.put(82, "uigfx/controlfire_base.png");
		this.put(83, "uigfx/sound.png");
		this.put(84, "uigfx/music.png");
		this.put(85, "uigfx/weapon_switch.png");
		this.put(86, "uigfx/weapon_valid.png");
		this.put(87, "uigfx/weapon_invalid.png");
		this.put(88, "uigfx/weapon_light.png");
		this.put(89, "uigfx/ammo_back_h.png");
		this.put(90, "uigfx/ammo_back_v.png");
		this.put(91, "uigfx/player_hp_back.png");
		this.put(92, "uigfx/player_hp_bar.png");
		this.put(93, "uigfx/single_bullet.png");
		this.put(94, "uigfx/spin_coin.png");
		// Two number fonts sit at 95 and 99, with the rivet between them at 98.
		this.put(95, "uigfx/numbers_font0.png");
		this.put(98, "uigfx/rivet.png");
		this.put(99, "uigfx/numbers_font1.png");
		this.put(102, "uigfx/tankicons.png");
		this.put(107, "uigfx/lock.png");
		this.put(109, "uigfx/dot.png");
		this.put(110, "uigfx/meters.png");
		this.put(114, "uigfx/meter_mark.png");
		this.put(111, "uigfx/bullet_icon.png");
		// textures with text pick the default or the English set
		if (app.chinese) {
			// Both branches must put the same 31 ids, or lookups for the missing ones return null
			// in one language only. Here chinese selects the plain uigfx set, and otherwise the
			// uigfx_en set.
			this.put(116, "uigfx/title_back.png");
			this.put(97, "uigfx/buttons_0.png");
			this.put(103, "uigfx/buttons_1.png");
			this.put(117, "uigfx/buttons_2.png");
			this.put(108, "uigfx/small_button_0.png");
			this.put(146, "uigfx/buy_button.png");
			this.put(147, "uigfx/close_button.png");
			this.put(105, "uigfx/text_0.png");
			this.put(115, "uigfx/text_1.png");
			this.put(100, "uigfx/battle_victory.png");
			this.put(101, "uigfx/battle_lose.png");
			this.put(120, "uigfx/confirm_exit.png");
			this.put(121, "uigfx/confirm_return.png");
			this.put(122, "uigfx/gatlin_title.png");
			this.put(123, "uigfx/gatlin_content.png");
			this.put(124, "uigfx/shotgun_title.png");
			this.put(125, "uigfx/shotgun_content.png");
			this.put(126, "uigfx/cannon_title.png");
			this.put(127, "uigfx/cannon_content.png");
			this.put(128, "uigfx/fireball_title.png");
			this.put(129, "uigfx/fireball_content.png");
			this.put(130, "uigfx/flame_title.png");
			this.put(131, "uigfx/flame_content.png");
			this.put(132, "uigfx/missile_title.png");
			this.put(133, "uigfx/missile_content.png");
			this.put(134, "uigfx/em_title.png");
			this.put(135, "uigfx/em_content.png");
			this.put(136, "uigfx/laser_title.png");
			this.put(137, "uigfx/laser_content.png");
			this.put(112, "uigfx/panel_head0.png");
			this.put(113, "uigfx/panel_head1.png");
		} else {
			// Paths keep the uigfx name with an _en suffix, so button 97 becomes buttons_0_en.png.
			this.put(116, "uigfx_en/title_back_en.png");
			this.put(97, "uigfx_en/buttons_0_en.png");
			this.put(103, "uigfx_en/buttons_1_en.png");
			this.put(117, "uigfx_en/buttons_2_en.png");
			this.put(108, "uigfx_en/small_button_0_en.png");
			this.put(146, "uigfx_en/buy_button_en.png");
			this.put(147, "uigfx_en/close_button_en.png");
			this.put(105, "uigfx_en/text_0_en.png");
			this.put(115, "uigfx_en/text_1_en.png");
			this.put(100, "uigfx_en/battle_victory_en.png");
			this.put(101, "uigfx_en/battle_lose_en.png");
			this.put(120, "uigfx_en/confirm_exit_en.png");
			this.put(121, "uigfx_en/confirm_return_en.png");
			this.put(122, "uigfx_en/gatlin_title_en.png");
			this.put(123, "uigfx_en/gatlin_content_en.png");
			this.put(124, "uigfx_en/shotgun_title_en.png");
			this.put(125, "uigfx_en/shotgun_content_en.png");
			this.put(126, "uigfx_en/cannon_title_en.png");
			this.put(127, "uigfx_en/cannon_content_en.png");
			this.put(128, "uigfx_en/fireball_title_en.png");
			this.put(129, "uigfx_en/fireball_content_en.png");
			this.put(130, "uigfx_en/flame_title_en.png");
			this.put(131, "uigfx_en/flame_content_en.png");
			this.put(132, "uigfx_en/missile_title_en.png");
			this.put(133, "uigfx_en/missile_content_en.png");
			this.put(134, "uigfx_en/em_title_en.png");
			this.put(135, "uigfx_en/em_content_en.png");
			this.put(136, "uigfx_en/laser_title_en.png");
			this.put(137, "uigfx_en/laser_content_en.png");
			this.put(112, "uigfx_en/panel_head0_en.png");
			this.put(113, "uigfx_en/panel_head1_en.png");
		}
		// From here on every key gets the same path in either language.
		this.put(104, "uigfx/level_button.png");
		this.put(118, "uigfx/exittolevel.png");
		this.put(119, "uigfx/alert_icon.png");
		this.put(138, "uigfx/gatlin_icon.png");
		this.put(139, "uigfx/shotgun_icon.png");
		this.put(140, "uigfx/cannon_icon.png");
		this.put(141, "uigfx/fireball_icon.png");
		this.put(142, "uigfx/flame_icon.png");
		this.put(143, "uigfx/missile_icon.png");
		this.put(144, "uigfx/em_icon.png");
		this.put(145, "uigfx/laser_icon.png");
		this.put(148, "uigfx/copyright.png");
		this.put(149, "uigfx/dialog_back.png");		
		// Key 150 is skipped, so get(150) returns null.
		this.put(151, "uigfx/confirm_payforlevel.png");
		this.put(152, "uigfx/moregame_button.png");
		this.put(153, "uigfx/empty_button.png");
		this.put(154, "uigfx/buymorecoins_text.png");
		this.put(155, "uigfx/coinsprice.png");
		this.put(156, "uigfx/levelopenprice.png");
	}
}
