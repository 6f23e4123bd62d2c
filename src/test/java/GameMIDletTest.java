/*
 * Launches the real GameMIDlet headless in the emulator before each test and drives its canvases
 * by calling keyPressed directly. Screens are read through a recording Graphics. URL requests are
 * read from emulator messages, which a listener registered once collects and which start clears
 * for each test.
 */
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

import static org.junit.Assert.*;

/**
 * Starts the real GameMIDlet in MicroEmulator's headless mode and plays it as the phone would.
 */
public class GameMIDletTest {
    /**
     * Synchronized because the emulator reports from a thread of its own, so index i holds the
     * i-th report of the current test.
     */
    static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
    MIDlet midlet;
    TMenu menu;

    @BeforeClass
    public static void listen() {
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable t) {
                messages.add(text);
            }
        });
    }

    @Before
    public void start() throws Exception {
        // Runs GameMIDlet on the system class loader, and its startApp puts the menu on screen.
        Headless.main(new String[]{"--appclassloader", "system", "GameMIDlet"});
        midlet = MIDletBridge.getCurrentMIDlet();
        menu = (TMenu) current(TMenu.class);
        messages.clear();
    }

    // Waits until the display shows a screen of this class.
    Displayable current(Class<?> type) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds, because the screen switch may lag;
        // the assert then fails if it never happens.
        for (int i = 0; i < 100 && !type.isInstance(Display.getDisplay(midlet).getCurrent()); i++) {
            Thread.sleep(50);
        }
        assertTrue(type.isInstance(Display.getDisplay(midlet).getCurrent()));
        return Display.getDisplay(midlet).getCurrent();
    }

    // Paints the canvas and returns the texts it writes, each followed by '|', a red one after '*'.
    static String screen(Canvas canvas) {
        final StringBuffer texts = new StringBuffer();
        // Only setColor(int) feeds the colour check, and only an exact 0xff0000 counts as red, so
        // a red "A" then a white "B" gives "*A|B|".
        Graphics g = new Graphics() {
            int color;
            public void setColor(int rgb) {
                color = rgb;
            }
            public void drawString(String s, int x, int y, int anchor) {
                texts.append(color == 0xff0000 ? "*" : "").append(s).append('|');
            }
            public void drawImage(Image img, int x, int y, int anchor) {
            }
            public void setFont(Font font) {
            }
            public void fillRect(int x, int y, int w, int h) {
            }
        };
        if (canvas instanceof TMenu) {
            ((TMenu) canvas).paint(g);
        } else {
            ((TGame) canvas).paint(g);
        }
        return texts.toString();
    }

    static void press(Canvas canvas, int action, int times) {
        for (int i = 0; i < times; i++) {
            if (canvas instanceof TMenu) {
                ((TMenu) canvas).keyPressed(canvas.getKeyCode(action));
            } else {
                ((TGame) canvas).keyPressed(canvas.getKeyCode(action));
            }
        }
    }

    @Test
    public void startShowsTheMenuOverItsBackground() {
        // Painting first on a real image buffer makes the test fail if the menu's paint throws
        // with a real Graphics.
        menu.paint(Image.createImage(menu.getWidth(), menu.getHeight()).getGraphics());
        assertTrue(screen(menu).startsWith("*Oyunu Başlat|Daha Fazla Bedava Uygulama|"));
        assertTrue(screen(menu).endsWith("|Daha Fazla|Çıkış|"));
    }

    @Test
    public void upAndDownMoveTheHighlightAndWrap() {
        // UP from the first entry wraps to Çıkış, DOWN 3 reaches Chat - Sohbet as the third entry,
        // and DOWN 8 wraps back to the first, so the menu has ten entries.
        press(menu, Canvas.UP, 1);
        assertTrue(screen(menu).contains("*Çıkış|"));
        press(menu, Canvas.DOWN, 3);
        assertTrue(screen(menu).contains("*Chat - Sohbet|"));
        // The raw key code goes in without getKeyCode, and the highlight must stay put.
        menu.keyPressed(Canvas.KEY_NUM5);
        assertTrue(screen(menu).contains("*Chat - Sohbet|"));
        press(menu, Canvas.DOWN, 8);
        assertTrue(screen(menu).startsWith("*Oyunu Başlat|"));
    }

    @Test
    public void fireHandsEachEntrysAddressToThePhone() throws Exception {
        String[] urls = {"http://apps.example", "http://talk.example", "http://music.example",
                "http://adult.example", "http://social.example", "http://site.example",
                "http://vote.example", "http://more.example"};
        TMenu.MoreURL = "http://more.example";
        for (int i = 0; i < urls.length; i++) {
            // Starting on the first entry, each DOWN moves one step, so entries two to nine are
            // fired in turn.
            press(menu, Canvas.DOWN, 1);
            press(menu, Canvas.FIRE, 1);
            // The emulator hands the address on from a thread of its own.
            for (int wait = 0; wait < 100 && messages.size() == i; wait++) {
                Thread.sleep(50);
            }
            assertEquals("MIDlet requests that the device handle the following URL: " + urls[i],
                    messages.get(i));
        }
        assertSame(menu, Display.getDisplay(midlet).getCurrent());
    }

    @Test
    public void fireOnExitEndsTheMIDlet() {
        // UP from the first entry wraps to the last one, Çıkış.
        press(menu, Canvas.UP, 1);
        press(menu, Canvas.FIRE, 1);
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void firstEntryStartsTheGameAndAWinReturnsToTheMenu() throws Exception {
        press(menu, Canvas.FIRE, 1);
        TGame game = (TGame) current(TGame.class);
        // With secret 2, guess 50 is too high. Then 51 UPs run 50 to 100 and wrap to 1, which is
        // too low. DOWN wraps to 100, two UPs give 1 then 2, and the third try wins.
        game.secret = 2;
        assertEquals("Tahmin: 50|Deneme: 0|Sayıyı tahmin et|", screen(game));
        press(game, Canvas.FIRE, 1);
        assertEquals("Tahmin: 50|Deneme: 1|Daha küçük|", screen(game));
        press(game, Canvas.UP, 51);
        press(game, Canvas.FIRE, 1);
        assertEquals("Tahmin: 1|Deneme: 2|Daha büyük|", screen(game));
        press(game, Canvas.DOWN, 1);
        assertTrue(screen(game).startsWith("Tahmin: 100|"));
        press(game, Canvas.UP, 2);
        press(game, Canvas.FIRE, 1);
        assertEquals("Tahmin: 2|Deneme: 3|Bildin! 3 denemede|", screen(game));
        press(game, Canvas.FIRE, 1);
        current(TMenu.class);
    }
}
