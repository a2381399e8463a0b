/*
 * Tests the kb.PingPong robot by running real one-round Robocode battles against
 * sample.SittingDuck and checking PingPong's recorded per-turn snapshots: its colour, heading and
 * bullet damage, how many turns it spends hitting the duck, and where it goes after striking a
 * wall.
 */
package kb;

import static org.junit.Assert.*;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import robocode.control.*;
import robocode.control.events.*;
import robocode.control.snapshot.*;

public class PingPongTest
{

	/**
	 * fight:  One round on an 800x600 field against sample.SittingDuck; PingPong's snapshot each turn
	 */
	static List<IRobotSnapshot> fight(double x, double y, double heading, double duckX, double duckY) throws Exception {
		File home = new File("target/robocode/config");
		home.mkdirs();
		// Points the development path at target/classes so the freshly compiled PingPong is found.
		Files.write(new File(home, "robocode.properties").toPath(), "robocode.options.development.path=target/classes,/usr/share/games/robocode/robots".getBytes());
		RobocodeEngine engine = new RobocodeEngine(home.getParentFile());
		List<IRobotSnapshot> turns = new ArrayList<>();
		engine.addBattleListener(new BattleAdaptor() {
			public void onTurnEnded(TurnEndedEvent e) {
				turns.add(e.getTurnSnapshot().getRobots()[0]);
			}
		});
		RobotSetup[] setups = { new RobotSetup(x, y, heading), new RobotSetup(duckX, duckY, 0.0) };
		// Passing true makes runBattle wait until the battle ends, so turns is complete before
		// close.
		engine.runBattle(new BattleSpecification(new BattlefieldSpecification(800, 600), 1, 450, 0.1, 100, false, engine.getLocalRepository("kb.PingPong*,sample.SittingDuck"), setups), true);
		engine.close();
		return turns;
	}

	@Test
	public void fightsABattle() throws Exception {
		List<IRobotSnapshot> turns = fight(400, 300, 100, 100, 100);
		assertEquals(Color.cyan.getRGB(), turns.get(30).getBodyColor());
		// The heading is given in radians, and a delta of 0 requires exactly 90 degrees.
		assertEquals(90, Math.toDegrees(turns.get(30).getBodyHeading()), 0);
		assertTrue(turns.get(turns.size() - 1).getScoreSnapshot().getCurrentBulletDamageScore() >= 100);
	}

	@Test
	public void turnsSidewaysFromARobot() throws Exception {
		// Exactly one turn may show HIT_ROBOT.
		assertEquals(1, fight(100, 300, 90, 200, 280).stream().filter(r -> r.getState() == RobotState.HIT_ROBOT).count());
	}

	@Test
	public void bouncesOffAWall() throws Exception {
		List<IRobotSnapshot> turns = fight(400, 300, 45, 100, 100);
		int hit = 0;
		while (turns.get(hit).getState() != RobotState.HIT_WALL) hit++;
		assertTrue(turns.subList(hit, turns.size()).stream().anyMatch(r -> r.getY() < 100));
	}
}
