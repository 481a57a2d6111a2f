/*
 * Applet that builds the Sudoku board as 81 buttons grouped into nine 3×3 panels, plus the menus
 * and the dialogs the controller asks for. init wires the objects in a fixed order: the controller
 * and key listener must exist before the buttons register them, and the buttons exist before
 * setModel produces the first board. The buttons array is public, because Model reads and writes
 * each cell's text and enabled state directly. The dialog methods only return the user's choice;
 * Controller decides what follows.
 */
package Sudoku;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;

public class View extends JApplet
{

  public JButton buttons[][];
  private JPanel panel, panels[][];
  private Controller ctrl;
  private MyKeyListener mkl;
  private JFileChooser fchooser;
  private Model model;
  
  public void init()
  {
    buttons= new JButton[9][9];
    panels= new JPanel[3][3];
    // The 3 and 2 pixel gaps between blocks show the black background, which draws the lines
    // separating the 3×3 blocks.
    panel= new JPanel(new GridLayout(3, 3, 3, 2));
    ctrl= new Controller(this);
    model= new Model(this, ctrl);
    
    mkl= new MyKeyListener(ctrl);
    erstellen();
    fuellen();
    // Runs after erstellen and fuellen, so every button is already built when the first board is
    // made.
    ctrl.setModel(model);
    menu();
    add(panel);
    
    fchooser= new JFileChooser();
    
    panel.setBackground(Color.BLACK);
    setMinimumSize(new Dimension(400, 400));
    setVisible(true);
    
  }
  
  public void erstellen()
  {
    // Panel aufbauen    
    for (int i= 0; i < 9; i++)
    {
      for (int j= 0; j < 9; j++)
      {
        buttons[i][j]= new JButton();
        buttons[i][j].addActionListener(ctrl);
        // Row 4, column 7 gets "4:7", which Controller splits on ':' to call model.setrc(4, 7).
        buttons[i][j].setActionCommand(""+i+":"+j);
        buttons[i][j].setBackground(Color.WHITE);
        // A typed digit goes to the cell last selected via setrc, which in normal use is the
        // button just clicked and focused.
        buttons[i][j].addKeyListener(mkl);
      }
    }
    
    for (int i= 0; i < 3 ; i++)
    {
      for (int j= 0; j < 3; j++)
      {
        // Inner panels have zero gaps, so cells in a block touch and only the outer grid shows
        // separators.
        panels[i][j]= new JPanel(new GridLayout(3, 3, 0, 0));
        panels[i][j].setBackground(Color.BLACK);
      }
    }
  }
  
  public void fuellen()
  {
    // Panels mit Buttons voll fuellen
    for (int i= 0; i < 3; i++)
    {
      for (int j= 0; j < 3; j++)
      {
        for (int k= 0; k < 3; k++)
        {
          for (int l= 0; l < 3; l++)
          {
            // Block (i,j) at offset (k,l) holds button (i*3+k, j*3+l). For example, block (1,2)
            // with k=0, l=1 takes buttons[3][7]. GridLayout fills row by row, so cells appear in
            // board order.
            panels[i][j].add(buttons[(i * 3) + k][(j * 3) + l]);
          }
        }
      }
    }
    
    // Grosse Panels mit Panels einfuegen

    for (int i= 0; i < 3; i++)
    {
      for (int j= 0; j < 3; j++)
      {
        // Added row by row, so block (i,j) sits at grid row i, column j.
        panel.add(panels[i][j]);        
      }
    }
  } 
  
  public void win()
  {
    JOptionPane.showMessageDialog(this, "You have won the Game!!!", "WON", JOptionPane.INFORMATION_MESSAGE);
  }
  
  public void loose()
  {
    JOptionPane.showMessageDialog(this, "You have lost the Game!!!", "LOOSE", JOptionPane.ERROR_MESSAGE);
  }

  public boolean difficulty()
  {
    int choice= JOptionPane.showConfirmDialog(this, "If you change the difficulty level, the GAME starts from new!!!", "Warning", JOptionPane.OK_CANCEL_OPTION);
    // Closing the dialog also counts as not confirmed and returns false.
    if (choice == JOptionPane.OK_OPTION) return true;
    else return false;
  }
  
  public File showSaveFileChooser()
  {
    // Reusing the single chooser keeps its current directory between save and load dialogs.
    int result= fchooser.showSaveDialog(this);

    if (result == JFileChooser.APPROVE_OPTION)
    {
        return fchooser.getSelectedFile();
    }
    else return null;
  }
  
  public File showLoadFileChooser()
  {
    int result= fchooser.showOpenDialog(this);

    if (result == JFileChooser.APPROVE_OPTION)
    {
        return fchooser.getSelectedFile();
    }
    else return null;
  }
  
  public void menu()
  {
    // Erstelle die Menueleiste
    JMenuBar menuBar= new JMenuBar();
    // Each item's label is also its default action command, which Controller matches by string.
    // Renaming an item here silently stops its case from firing.
    setJMenuBar(menuBar);
    
    // Game Menu erstellen
    JMenu game= new JMenu("Game");
    menuBar.add(game);
    
    // Game Menu Buttons Deklarieren
    JMenuItem newGame= new JMenuItem("New Game");
    JMenuItem saveGame= new JMenuItem("Save Game");
    JMenuItem loadGame= new JMenuItem("Load Game");
    
    // Game Menu Buttons in Spiel Menu einfuegen
    game.add(newGame);
    game.add(saveGame);
    game.add(loadGame);

    // Game Menu Buttons einem ActionListener geben
    newGame.addActionListener(ctrl);
    saveGame.addActionListener(ctrl);
    loadGame.addActionListener(ctrl);
    
    // Settings Menu erstellen
    JMenu settings= new JMenu("Settings");
    menuBar.add(settings);
    
    // Schwierigkeitsgrad Untermenu erstellen / Hinzufuegen
    JMenu difficulty= new JMenu("Difficulty");
    
    // Schwierigkeistgrad Buttons Deklarieren mit Standardauswahl (Normal)
    JRadioButtonMenuItem marisol= new JRadioButtonMenuItem("Marisol");
    JRadioButtonMenuItem easy= new JRadioButtonMenuItem("Easy");
    // Preselected to agree with Controller's initial difficulty of 45.
    JRadioButtonMenuItem normal= new JRadioButtonMenuItem("Normal", true);
    JRadioButtonMenuItem hard= new JRadioButtonMenuItem("Hard");
    JRadioButtonMenuItem chucknorris= new JRadioButtonMenuItem("Chuck Norris");
    // Alle Schwierigkeitsgrad Buttons mit ActionListenern verbinden
    marisol.addActionListener(ctrl);
    easy.addActionListener(ctrl);
    normal.addActionListener(ctrl);
    hard.addActionListener(ctrl);
    chucknorris.addActionListener(ctrl);
    // Alle Schwierigkeitsgrad Buttons hinzufuegen
    difficulty.add(marisol);
    difficulty.add(easy);
    difficulty.add(normal);
    difficulty.add(hard);
    difficulty.add(chucknorris);
    // Alle Schwierigkeitsgrad Buttons zu einer Buttongruppe hinzufuegen
    ButtonGroup bgdifficulty= new ButtonGroup();
    // The group keeps exactly one level shown as selected. Cancelling Controller's confirmation
    // does not revert the selection.
    bgdifficulty.add(marisol);
    bgdifficulty.add(easy);
    bgdifficulty.add(normal);
    bgdifficulty.add(hard);
    bgdifficulty.add(chucknorris);
    
    // Schwierigkeitsgrad unter Menu Settings hinzufuegen
    settings.add(difficulty);
  }
}
