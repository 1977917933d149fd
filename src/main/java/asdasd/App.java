/*
 * Opens a small cyan window whose button shows an image read from a URL, taken from the image.url
 * system property or a built-in default, and whose label counts button clicks. main builds the App
 * on the Swing event thread, and the constructor loads the image before the window is shown.
 * Failing to build the URL or read the image ends the process.
 */
package asdasd;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class App {

	private JFrame frmPorgrammaInutile;
	private static Icon icon;
	/**
	 * Static, so every App instance shares one click total; only the button listener changes it.
	 */
	private static int count=0;
	private static String diocane;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					App window = new App();
					window.frmPorgrammaInutile.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public App() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frmPorgrammaInutile = new JFrame();
		frmPorgrammaInutile.getContentPane().setBackground(Color.CYAN);
		try {
	        Image img = null;
	        URL url;
	        // ImageIO.read blocks while it fetches from the network, and this runs on the event
	        // thread, so the window appears only after the download finishes.
	        url = new URL(System.getProperty("image.url", "https://i.imgur.com/b18PY93.png"));
	        try {
	           img = ImageIO.read(url);
	        } catch (IOException e) {
	            System.exit(0);
	        }

	        frmPorgrammaInutile.setIconImage(img);
	    } catch (MalformedURLException e) {
	        System.exit(0);
	    }
		frmPorgrammaInutile.setTitle("Programma Inutile");
		frmPorgrammaInutile.setBounds(100, 100, 450, 300);
		frmPorgrammaInutile.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// With no layout manager, each component needs explicit setBounds, or it stays at zero
		// size and cannot be seen.
		frmPorgrammaInutile.getContentPane().setLayout(null);
		
        	
        	try {
                Image img = null;
                URL url;
                url = new URL(System.getProperty("image.url", "https://i.imgur.com/b18PY93.png"));
                try {
                   img = ImageIO.read(url);
                } catch (IOException e) {
                    System.exit(0);
                }
                // ImageIO.read returns null when no installed reader recognises the data, and
                // getScaledInstance below would then throw a NullPointerException.
                if (img == null)
                    System.exit(0);
                // Scaled to 196 by 196 so it fits inside the 200 by 203 button bounds set below.
                Image newimg = img.getScaledInstance(196, 196, java.awt.Image.SCALE_SMOOTH);
                icon=new ImageIcon(newimg);

            } catch (MalformedURLException e) {
                System.exit(0);
            }
		
		JButton btnNewButton = new JButton(icon);
		
		JLabel lblNewLabel = new JLabel();
		lblNewLabel.setText("Counter: 0");
		
		
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				count=count+1;
				// Listeners run on the event thread, so count and the label are only touched from
				// that one thread.
				lblNewLabel.setText("Counter: "+count);
			}
		});
		lblNewLabel.setBounds(10, 11, 150, 14);
		frmPorgrammaInutile.getContentPane().add(lblNewLabel);
		btnNewButton.setBackground(Color.CYAN);
		btnNewButton.setBounds(115, 30, 200, 203);
		frmPorgrammaInutile.getContentPane().add(btnNewButton);
	}
}
