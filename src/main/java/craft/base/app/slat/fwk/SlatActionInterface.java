/*
 * Processor calls start; its result picks end or errorEnd.
 */
package craft.base.app.slat.fwk;

public interface SlatActionInterface
{
	public boolean start();

	public void end();

	public void errorEnd();
}
