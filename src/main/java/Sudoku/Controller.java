/*
 * Routes every action from the grid buttons and the menu items. Menu items arrive by their label
 * and grid buttons by a "row:col" command. It keeps the chosen difficulty, which is passed to the
 * generator both on New Game and on a confirmed level change. setModel must run before any action,
 * since it creates the generator and the first board. Any exception becomes an error dialog naming
 * the failed command.
 */
package Sudoku;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class Controller implements ActionListener
{
  private Model model;
  public View view;
  private SudokuGenerator sg;
  /**
   * Starts at 45, which matches the Normal radio item that View selects by default.
   */
  private int difficulty;
  
  public Controller(View view)
  {
    this.view= view;
    this.difficulty= 45;
  }

  /**
   * Must be called once before any action arrives; until then model and sg are null.
   */
  public void setModel(Model model)
  {
    this.model= model;
    sg= new SudokuGenerator(view);
    sg.nextBoard(difficulty);
    sg.creat();
  }
  
  public void actionPerformed(ActionEvent e)
  {
    try
    {
      switch (e.getActionCommand())
      {
        case "New Game":
          model.clear();
          sg.nextBoard(difficulty);
          sg.creat();
          break;
        case "Marisol":
          // The level is stored before the confirmation, so on cancel the board stays but the next
          // New Game uses the new level.
          difficulty= 1;
          if (view.difficulty())
          {
            model.clear();
            sg.nextBoard(difficulty);
            sg.creat();
          }
          break;
        case "Easy":
          difficulty= 35;
          if (view.difficulty())
          {
            model.clear();
            sg.nextBoard(difficulty);
            sg.creat();
          }
          break;
        case "Normal":
          difficulty= 45;
          if (view.difficulty())
          {
            model.clear();
            sg.nextBoard(difficulty);
            sg.creat();
          }
          break;
        case "Hard":
          difficulty= 55;
          if (view.difficulty())
          {
            model.clear();
            sg.nextBoard(difficulty);
            sg.creat();
          }
          break;
        case "Chuck Norris":
          difficulty= 65;
          if (view.difficulty())
          {
            model.clear();
            sg.nextBoard(difficulty);
            sg.creat();
          }
          break;
        // A cancelled chooser yields null, which the model ignores; a failed save or load is
        // reported by the catch below.
        case "Save Game":
          model.save(view.showSaveFileChooser());
          break;
        case "Load Game":
          model.load(view.showLoadFileChooser());
          break;
        default:
          // Grid buttons send "row:col", so "4:7" selects row 4, column 7. Any other unmatched
          // command fails parsing, and the catch reports it.
          model.setrc(Integer.parseInt(e.getActionCommand().split(":")[0]), Integer.parseInt(e.getActionCommand().split(":")[1]));
      }
    }
    catch (Exception ex)
    {
      JOptionPane.showMessageDialog(view, e.getActionCommand()+" failed: "+ex.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Called by MyKeyListener with a digit 0–9, which the model writes into the cell last chosen
   * through setrc.
   */
  public void update(int num)
  {
      model.update(num);
  }  
  
}
