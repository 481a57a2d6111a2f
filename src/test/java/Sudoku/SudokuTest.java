/*
 * Drives a real View only through its listeners and menu bar, with TestView overriding the dialogs
 * so they are counted or answered instead of shown. A test starts from a fresh view built by init,
 * sends "row:col" commands and key presses, clicks menu items by label, then checks the grid's
 * texts and enabled flags. The grid is snapshotted as a string to detect change, and assertBoard
 * checks the Sudoku rules over all 27 rows, columns and boxes.
 */
package Sudoku;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;

import org.junit.Test;

public class SudokuTest
{
  // The real View, with its dialogs answered and counted instead of shown
  static class TestView extends View
  {
    /**
     * wins and losses count the calls to win and loose, ok is what difficulty answers, and file is
     * what both choosers return; null plays a cancelled chooser.
     */
    int wins, losses;
    boolean ok= true;
    File file;
    public void win()
    {
      wins++;
    }
    public void loose()
    {
      losses++;
    }
    public boolean difficulty()
    {
      return ok;
    }
    public File showSaveFileChooser()
    {
      return file;
    }
    public File showLoadFileChooser()
    {
      return file;
    }
  }

  static TestView start()
  {
    TestView view= new TestView();
    view.init();
    return view;
  }

  // Sends a command to the controller, as a grid button does
  static void act(View view, String command)
  {
    // The command names the cell, so the first listener of one button can select any cell.
    view.buttons[0][0].getActionListeners()[0].actionPerformed(new ActionEvent(view, 0, command));
  }

  static void type(View view, char key)
  {
    JButton b= view.buttons[0][0];
    // The key code is VK_UNDEFINED, so only the key char carries what was typed.
    b.getKeyListeners()[0].keyPressed(new KeyEvent(b, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UNDEFINED, key));
  }

  static void click(MenuElement element, String label)
  {
    for (MenuElement e : element.getSubElements())
    {
      // Elements that don't match are searched recursively, so items inside submenus are found;
      // every item with the label at any depth gets clicked.
      if (e instanceof JMenuItem && ((JMenuItem) e).getText().equals(label)) ((JMenuItem) e).doClick();
      else click(e, label);
    }
  }

  static int[] firstEmpty(View view)
  {
    // Returns null on a full grid; callers index the result directly and so need at least one
    // empty cell.
    for (int i= 0; i < 81; i++) if (view.buttons[i / 9][i % 9].getText().equals("")) return new int[] {i / 9, i % 9};
    return null;
  }

  static String board(View view)
  {
    String s= "";
    // Each cell adds its text and its enabled flag, e.g. "5false,", so a change in fixedness alone
    // also changes the snapshot.
    for (JButton[] row : view.buttons) for (JButton b : row) s+= b.getText() + b.isEnabled() + ",";
    return s;
  }

  // empty cells are enabled, the rest hold digits, are fixed, and repeat in no row, column or box
  static void assertBoard(View view, int empty)
  {
    int count= 0;
    for (int u= 0; u < 27; u++)
    {
      HashSet<String> digits= new HashSet<>();
      for (int k= 0; k < 9; k++)
      {
        // Units 0-8 are rows, 9-17 columns and 18-26 boxes; for u=22 (box 4), r=3+k/3 and c=3+k%3,
        // the centre box.
        int r= u < 9 ? u : u < 18 ? k : (u - 18) / 3 * 3 + k / 3;
        int c= u < 9 ? k : u < 18 ? u - 9 : (u - 18) % 3 * 3 + k % 3;
        JButton b= view.buttons[r][c];
        if (b.getText().equals(""))
        {
          assertTrue(b.isEnabled());
          // Empty cells are counted in the row units only, so each cell is counted once.
          if (u < 9) count++;
        }
        else
        {
          assertTrue(b.getText().matches("[1-9]") && !b.isEnabled());
          assertTrue(digits.add(b.getText()));
        }
      }
    }
    assertEquals(empty, count);
  }

  @Test
  public void firstBoardIsNormal()
  {
    assertBoard(start(), 45);
  }

  @Test
  public void selectingACellMakesItGreen()
  {
    View view= start();
    act(view, "4:7");
    assertEquals(Color.green, view.buttons[4][7].getBackground());
    act(view, "2:3");
    assertEquals(Color.white, view.buttons[4][7].getBackground());
    assertEquals(Color.green, view.buttons[2][3].getBackground());
  }

  @Test
  public void typedDigitsGoIntoTheSelectedCell()
  {
    TestView view= start();
    int[] cell= firstEmpty(view);
    act(view, cell[0] + ":" + cell[1]);
    type(view, '7');
    assertEquals("7", view.buttons[cell[0]][cell[1]].getText());
    type(view, 'x');
    assertEquals("7", view.buttons[cell[0]][cell[1]].getText());
    type(view, '0');
    assertEquals("", view.buttons[cell[0]][cell[1]].getText());
    assertEquals(0, view.wins + view.losses);
  }

  @Test
  public void fullBoardWinsOrLoses()
  {
    TestView view= start();
    click(view.getJMenuBar(), "Marisol");
    int[] cell= firstEmpty(view);
    int fehlt= 45;
    // With one empty cell the row holds eight digits, so 45 minus their sum is the missing digit.
    for (int j= 0; j < 9; j++) if (j != cell[1]) fehlt-= Integer.parseInt(view.buttons[cell[0]][j].getText());
    act(view, cell[0] + ":" + cell[1]);
    // The neighbour's digit already stands in this row, so the full board is wrong and must count
    // as a loss.
    type(view, view.buttons[cell[0]][(cell[1] + 1) % 9].getText().charAt(0));
    assertEquals(1, view.losses);
    assertEquals(0, view.wins);
    type(view, (char) ('0' + fehlt));
    assertEquals(1, view.wins);
    assertEquals(1, view.losses);
  }

  @Test
  public void newGameBuildsAFreshBoard()
  {
    View view= start();
    String before= board(view);
    click(view.getJMenuBar(), "New Game");
    assertNotEquals(before, board(view));
    assertBoard(view, 45);
  }

  @Test
  public void difficultyBuildsABoardOrWaitsForNewGame()
  {
    TestView view= start();
    String[] labels= {"Marisol", "Easy", "Normal", "Hard", "Chuck Norris"};
    int[] empty= {1, 35, 45, 55, 65};
    for (int i= 0; i < 5; i++)
    {
      click(view.getJMenuBar(), labels[i]);
      assertBoard(view, empty[i]);
    }
    // With difficulty answered false, Hard leaves the 65-empty board in place and only the next
    // New Game uses 55.
    view.ok= false;
    click(view.getJMenuBar(), "Hard");
    String before= board(view);
    assertBoard(view, 65);
    click(view.getJMenuBar(), "New Game");
    assertNotEquals(before, board(view));
    assertBoard(view, 55);
  }

  @Test
  public void saveAndLoadRestoreTheBoard() throws Exception
  {
    TestView view= start();
    int[] cell= firstEmpty(view);
    act(view, cell[0] + ":" + cell[1]);
    type(view, '5');
    view.file= File.createTempFile("sudoku", ".txt");
    view.file.deleteOnExit();
    click(view.getJMenuBar(), "Save Game");
    String saved= board(view);
    List<String> lines= Files.readAllLines(view.file.toPath());
    assertEquals(81, lines.size());
    for (int i= 0; i < 81; i++)
    {
      JButton b= view.buttons[i / 9][i % 9];
      // Expected line format: an empty cell is "0", a fixed digit has "1" appended ("51"), and a
      // typed digit stands alone ("5").
      assertEquals(b.getText().equals("") ? "0" : b.getText() + (b.isEnabled() ? "" : "1"), lines.get(i));
    }
    click(view.getJMenuBar(), "New Game");
    click(view.getJMenuBar(), "Load Game");
    assertEquals(saved, board(view));

    // a cancelled chooser changes nothing
    view.file= null;
    click(view.getJMenuBar(), "Save Game");
    click(view.getJMenuBar(), "Load Game");
    assertEquals(saved, board(view));
  }
}
