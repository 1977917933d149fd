/*
 * Tests a Swing program by running its main method in this JVM against a stub image, finding the
 * shown frame with its button and label, and checking the window setup and click counting. A
 * further test starts a separate JVM with an unreadable image and checks that it exits with status
 * zero. The fields hold the found components, each test calls start first, and close disposes the
 * frame afterward.
 */
package asdasd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

public class AppTest {

	private JFrame frame;
	private JButton button;
	private JLabel label;

	// Starts the program as the JVM would, against the stub image, and finds the window it shows.
	private void start() throws Exception {
		System.setProperty("image.url", new File("stubs/b18PY93.png").toURI().toString());
		App.main(new String[0]);
		// An empty task queued behind main's work returns only after earlier events have run, so
		// the frame exists before the frames are scanned.
		EventQueue.invokeAndWait(() -> {});
		for (Frame f : Frame.getFrames())
			if (f.isShowing())
				frame = (JFrame) f;
		for (Component c : frame.getContentPane().getComponents()) {
			if (c instanceof JButton)
				button = (JButton) c;
			if (c instanceof JLabel)
				label = (JLabel) c;
		}
	}

	@After
	public void close() {
		if (frame != null)
			frame.dispose();
	}

	@Test
	public void startShowsWindow() throws Exception {
		start();
		assertTrue(frame.isShowing());
		assertEquals("Programma Inutile", frame.getTitle());
		assertNotNull(frame.getIconImage());
		assertEquals(196, button.getIcon().getIconWidth());
		assertEquals(196, button.getIcon().getIconHeight());
		assertEquals("Counter: 0", label.getText());
	}

	@Test
	public void clicksAreCountedAndReadable() throws Exception {
		start();
		// Reads the starting count rather than assuming zero.
		int before = Integer.parseInt(label.getText().substring("Counter: ".length()));
		EventQueue.invokeAndWait(() -> {
			button.doClick();
			button.doClick();
		});
		assertEquals("Counter: " + (before + 2), label.getText());
		// The label must be wide enough to show its whole text.
		assertTrue(label.getPreferredSize().width <= label.getWidth());
	}

	@Test
	public void unreadableImageExitsWithZero() throws Exception {
		// A missing file, and a file that no image reader can decode.
		for (String path : new String[] { "stubs/missing.png", "pom.xml" }) {
			File err = new File("target/child.err");
			// Standard error goes to a file so the child's output can be searched for exception
			// traces.
			Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
					System.getProperty("java.class.path"), "-Dimage.url=" + new File(path).toURI(),
					"asdasd.App").redirectError(err).start();
			try {
				// A timeout returns false here, and finally kills a child that hangs.
				assertTrue(p.waitFor(30, TimeUnit.SECONDS));
				assertEquals(0, p.exitValue());
				assertFalse(path, Files.readString(err.toPath()).contains("Exception"));
			} finally {
				p.destroyForcibly();
			}
		}
	}
}
