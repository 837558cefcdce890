/*
 * Shows a demo frame with one collapsible "Advanced" section whose content is a label; launch
 * builds and shows that frame on the Swing event thread.
 */
package craft.base.fwk.util.hmi.sectioncontainer;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class SectionContainerCTester extends JFrame {
	private static final long serialVersionUID = 1L;


	public SectionContainerCTester() {
		super();
		
		this.setTitle("Section Testing");
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setSize(500, 500);
		
		SectionContainerC container = new SectionContainerC("Advanced", true, true);
		// No effect here: the constructor already turned the bird beak on, so setBirdBeak returns
		// early.
		container.setBirdBeak(true);

		// The beak starts unselected, so the label stays hidden until the beak or title is
		// clicked.
		container.add(new JLabel("Hello World"));
		
		this.add(container);
	}
	
	
	public static void main(String[] args) {
		launch();
	}
	
	public static void launch() {
		Runnable runnable = new Runnable() {
			public void run() {
				SectionContainerCTester tester = new SectionContainerCTester();
				tester.setVisible(true);
			}
		};
		
		// Already on the event thread, the frame is built at once; otherwise invokeLater queues it
		// there.
		if(SwingUtilities.isEventDispatchThread()) {
			runnable.run();
		} else {
			SwingUtilities.invokeLater(runnable);
		}
	}

}
