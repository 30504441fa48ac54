/*
 * An empty Room DAO interface that AdaptiveDB returns.
 */
package ai.syrovio.app.security.shouldnotobfuscated.database_v2;

public interface AdaptiveDAO {
}
