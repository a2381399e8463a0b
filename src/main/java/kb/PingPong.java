package kb;

import java.awt.Color;

import robocode.HitRobotEvent;
import robocode.HitWallEvent;
import robocode.Robot;
import robocode.ScannedRobotEvent;
import robocode.util.Utils;

public class PingPong extends Robot
{

	/**
	 * field 'move' - distance to move
	 */
	double move;

	/**
	 * run:  PingPong's default behavior
	 */
	public void run() {
		/* Set the colors change this if you want other colors
		*/
		setAllColors(Color.cyan);
		
		// Radar stays locked to the gun, so the gun's full turn also sweeps the radar and triggers
		// scans.
		setAdjustRadarForGunTurn(false);
		/* Set distance to move
		 * The longer side of the battlefield
		 */
		move = Math.max(getBattleFieldWidth(), getBattleFieldHeight());
		/* Align the heading to a multiple of 45 degrees
		 */
		turnLeft(getHeading() % 45);
		/* Infinite loop
		 * Keep moving and sweep the gun around
		 */
		ahead(move);
		while (true) {
			ahead(move);
			turnGunRight(360);
			
		}
	}

	/**
	 * onHitRobot:  Turn sideways to the robot and move on
	 */
	public void onHitRobot(HitRobotEvent e) {
		double robotBearing = e.getBearing();
		
		// Turn until the robot stands at bearing 90; a robot at bearing 30 gives a 60-degree
		// left turn.
		turnRight(Utils.normalRelativeAngleDegrees(robotBearing - 90));
		
		ahead(move);
	}

	/**
	 * onHitWall:  Bounce off the wall
	 */
	public void onHitWall(HitWallEvent e) {
		double wallBearing = e.getBearing();
		
		// A wall at bearing 90 (to the right) gives a 90-degree left turn; normalizing keeps the
		// turn short.
		turnRight(Utils.normalRelativeAngleDegrees(wallBearing - 180));
	}	
	
	public void onScannedRobot(ScannedRobotEvent e) {
		
		// Robocode caps bullet power at its maximum, so 10 fires the strongest allowed bullet.
		fireBullet(10);
		
	}
	
}
