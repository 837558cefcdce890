package craft.base.fwk.gui.graphics.engine;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * This class and its companion class PathCommand support a subset of the
 * svg path commands.
 * 
 * Each path is parsed into an Array of PathCommands.
 * A PathCommand characterizes a svg response to draw a line, move to a position,
 * draw a curved line a quadratic curve, etc. Now defined:
 * <ul>
 * <li> M-Move
 * <li> L-Line
 * <li> C-Cubic Curve
 * <li> Q-Quadratic Curve
 * </ul>
 */
public class Path extends VisualObject{

    /**
     * Represents the alignment or justification of the path
     */
    public enum TextAlignment{START,END};
    /**
     * Commands are kept in parse order, and the shape is built in this order.
     */
    private ArrayList<PathCommand> pathCommands = new ArrayList();
    protected float x = 0.0f;
    protected float y = 0.0f;  
    protected float width ;
    protected float height; 
    
    protected float xOffset = 0.0f;
    protected float yOffset = 0.0f;
    
    protected float endX=0.0f; //end point of the last command
    protected float endY=0.0f;
    
    /**
     * Instantiate this path - note that a svg path is passed - e.g.
     * "M547 669 L542 663 L533 651..".
     * 
     * @param id
     * @param path 
     */
    public Path(String id, String path){
        super(id);   
        this.type = VisualObject.Type.PATH;
        // parsePath must run before parseLocation, which reads the commands it fills. The shape is
        // built last, from the parsed commands and the current offsets.
        parsePath(path);
        parseLocation(path);
        shape = getPath(pathCommands,xOffset,yOffset);
        setLineThickness(LineType.THIN);
        setFill(false);
    }

    private void parseLocation(String path) {
        //defines x & y for this path from first command only
        x = (float)pathCommands.get(0).getValues().get(0);
        y = (float)pathCommands.get(0).getValues().get(1);  
        // The end point is the last two numbers of the last command. For "M100 80 L250 300" that
        // is 250, 300, which gives a width of 150 and a height of 220.
        endX = (float)pathCommands.get(pathCommands.size()-1).getValues().get(pathCommands.get(pathCommands.size()-1).getValues().size()-2);
        endY = (float)pathCommands.get(pathCommands.size()-1).getValues().get(pathCommands.get(pathCommands.size()-1).getValues().size()-1);
        
        width = endX - x;
        height = endY - y;
    }

    private void parsePath(String path) {
        // Tokens are split only on spaces. A command letter may be joined to its first number
        // ("M100") or stand alone ("M 3").
        StringTokenizer tokenized = new StringTokenizer(path," ");
        PathCommand command = new PathCommand(PathCommand.PathType.M);
        boolean ignore = false;
        while(tokenized.hasMoreTokens()){
            String token = tokenized.nextToken();
            String value = token;
            PathCommand.PathType pathType = PathCommand.PathType.M;
            if(token.startsWith("M")){
                ignore = false;
                command = new PathCommand(PathCommand.PathType.M);
                // Strip the command letter. A bare letter token leaves an empty value, which adds
                // no coordinate.
                if(!token.substring(1).equals("")){
                    value = token.substring(1);
                }else{
                    value = "";
                }               
            }else if(token.startsWith("L")){
                ignore = false;
                command = new PathCommand(PathCommand.PathType.L);
                if(!token.substring(1).equals("")){
                    value = token.substring(1);
                }else{
                    value = "";
                }
            }else if(token.startsWith("C")){
                ignore = false;
                command = new PathCommand(PathCommand.PathType.C);
                if(!token.substring(1).equals("")){
                    value = token.substring(1);
                }else{
                    value = "";
                }
            }else if(token.startsWith("Q")){
                ignore = false;
                command = new PathCommand(PathCommand.PathType.Q);
                if(!token.substring(1).equals("")){
                    value = token.substring(1);
                }else{
                    value = "";
                }                
            }
            // A number with no command letter is added to the current command, so "L 0 0" gives
            // one L with two values.
            try{
                if(!ignore && !value.equals(""))
                    command.addCoordinate(Float.parseFloat(value));    
            }catch(NumberFormatException nfe1){
                // A token that cannot be parsed sets ignore, so the numbers after it are skipped
                // until the next command letter.
                try{
                    command.addCoordinate(Integer.parseInt(value));
                }catch(NumberFormatException nfe2){
                    ignore = true;
                }                
            }
            // One PathCommand object is reused for several tokens, so it is added only once.
            // contains compares with equals, which PathCommand does not override, so two different
            // commands are both kept even when their values match.
            if(!pathCommands.contains(command))
                pathCommands.add(command);
        }
    }
        
    @Override
    public float getX() {
        return x;
    }

    @Override
    public float getY() {
        return y;
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getHeight() {
        return height;
    }

    @Override
    public Type getType() {
        return type;
    }
    
    public static void main(String[] args){
         
        
    }
    
    public void setX(float x){
        this.x = x;
    }
    
    public void setY(float y){
        this.y = y;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    /**
     * The offsets are applied only when the shape is rebuilt here. x, y, endX and endY stay
     * unshifted.
     */
    public void setOffset(float xOffset, float yOffset) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        
        shape = getPath(pathCommands,this.xOffset,this.yOffset);
    }

    public float getEndX() {
        return endX;
    }

    /**
     * This only updates the stored value. The shape and width are not recalculated.
     */
    public void setEndX(float endX) {
        this.endX = endX;
    }

    public float getEndY() {
        return endY;
    }

    public void setEndY(float endY) {
        this.endY = endY;
    }
}
