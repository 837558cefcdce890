package craft.ome.app.slat;

/**
 * Assigns/view specific router data
 *
 * <BR><B>Functional Description:</B>
 * <BR>  Assigns values to default gateway data for router
 * or gets values to display to user
 */
public class DefaultGatewayData
{
    /* a default router's aid. i.e. FLT2-1-ONT1-RT5 */
    String shelfAid;

    /* IP address of default router */
    String ipAddress;

    /* network mask */
    String netmask;

    /* nexthop */
    String nextHop;

    /* circuit */
    String circuit;

    /* cost */
    String cost;

    /** 
     * Set the default gateway IP address 
     *  
     *  
     * @param newAddress String IP address to set 
     * 
     */
    public void setIpAddress( String newAddress )
    {
        ipAddress = newAddress;
    }
    
    /** 
     * Return the default gateway IP address 
     *  
     *  
     * @return String IP address 
     * 
     */
    public String getIpAddress()
    {
        return ipAddress;
    }

    /**
     * Set the default gateway shelf aid
     *  
     *  
     * @param newAid  
     * 
     */
    public void setShelfAid( String newAid )
    {
        shelfAid = newAid;
    }
    
    /**
     * Return the default gateway shelf aid
     *  
     *  
     * @return String aid 
     * 
     */
    public String getShelfAid()
    {
        return shelfAid;
    }
    
    /** 
     * Set the default gateway network mask
     *  
     *  
     * @param newValue  
     * 
     */
    public void setNetMask( String newValue )
    {
        netmask = newValue;
    }
    
    /** 
     *  
     * Return the default gateway network mask
     *  
     *  
     * @return String default gateway network mask
     * 
     */
    public String getNetMask()
    {
        return netmask;
    }
    
    /** 
     * Set default gateway nexthop 
     *  
     *  
     * @param newValue default gateway nexthop 
     * 
     */
    public void setNextHop( String newValue )
    {
        nextHop = newValue;
    }
    
    /** 
     * Return default gateway nexthop 
     *  
     *  
     * @return String default gateway nexthop 
     * 
     */
    public String getNextHop()
    {
        return nextHop;
    }

    /** 
     *  
     * Set default gateway circuit 
     *  
     * @param newValue default gateway circuit 
     * 
     */
    public void setCircuit( String newValue )
    {
        circuit = newValue;
    }
    
    /** 
     *  
     * Return default gateway circuit 
     *  
     * 
     * @return String default gateway circuit 
     * 
     */
    public String getCircuit()
    {
        return circuit;
    }

    /**
     * Set default gateway cost 
     * 
     * @param value default gateway cost 
     */
    public void setCost( String value )
    {
        cost = value;
    }
    
    /**
     * Return default gateway cost 
     * 
     * @return String default gateway cost  
     */
    public String getCost()
    {
        return cost;    
    }

    /**
     * Display default gateway data    
     * @return string with all default gateway data  
     */
    public String toString()
    {
        String temp;
        // Fields that were never set appear as "null" in the output.
        temp = "shelfAid " + shelfAid + " ipAddress " + ipAddress + 
            " netmask " + netmask +
            " nextHop " + nextHop + 
            " circuit " + circuit + " cost " + cost;
        
        return temp;
    }

}
