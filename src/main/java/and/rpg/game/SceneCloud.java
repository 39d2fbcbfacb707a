/*
 * Sky layer fixed to the cloud image: it moves 2 px per run at y 40 and repeats every 400 px.
 */
package and.rpg.game;

/**
 * 云层
 */
public class SceneCloud extends SceneSky {

	public SceneCloud() {
		super("yun", 2, 40, 400);
	}
}
