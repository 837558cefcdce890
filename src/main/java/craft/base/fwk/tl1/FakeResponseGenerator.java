/*
 * Produces fake TL1 responses for commands when no live network element answers. getResponseFor
 * first looks on the system classpath for a class in this package whose file name ends in
 * annedResponses and, if one is found, delegates to its getResponseFor. Otherwise it matches the
 * command string against a fixed set of retrieve commands and returns a hard-coded reply, or null.
 * buildResponseString uses that reply when it is non-null, and otherwise assembles ten payload
 * lines of random values from createData. populate fills a message object itself with ten random
 * payload lines and one partial response instead of producing text. The random source and the
 * reflected method are static state shared by all callers.
 */
package craft.base.fwk.tl1;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

//
// Class FakeResponseGenerator
// Builds fake TL1 responses, either from a canned responses class or from random data.
//
public class FakeResponseGenerator
{
	/**
	 * Seeded with the current time in milliseconds, so generated values differ from run to run.
	 */
	private static Random randomGenerator = new Random(new java.util.Date().getTime());
	/**
	 * Set by loadCannedResponses when a canned class with a public getResponseFor(TL1_Message_Def)
	 * is found; while it stays null, getResponseFor falls through to its hard-coded replies.
	 */
	public static Method getResponseMethod = null;
	
	/**
	 * Resolves this package's directory through the system class loader, picks a class file there,
	 * loads it and looks up its getResponseFor method. Each failure prints a message or stack
	 * trace and returns early without assigning getResponseMethod.
	 */
	public static void loadCannedResponses()
	{
		URL cannedResponsesUrl = ClassLoader.getSystemResource("craft/base/fwk/tl1");
		final File cannedResponsesFolder;
		if ( cannedResponsesUrl == null )
		{
			System.out.println("No canned response files were found.");
			return;
		}
		try
		{
			// File(URI) throws IllegalArgumentException for a URI that is not a hierarchical file
			// URI, such as a package found inside a jar; that case is reported as no canned files.
			cannedResponsesFolder = new File( cannedResponsesUrl.toURI() );
		}
		catch( URISyntaxException e)
		{
			e.printStackTrace();
			return;
		}
		catch( IllegalArgumentException e)
		{
			System.out.println("No canned response files were found.");
			return;
		}
		
		File[] cannedResponseFiles = cannedResponsesFolder.listFiles( new FilenameFilter()
		{
			public boolean accept(File dir, String name)
			{
				// Accepts only files directly in the package folder; the suffix leaves off the
				// first letter so that names with either CannedResponses or cannedResponses match.
				if ( dir.compareTo( cannedResponsesFolder ) == 0 && name.endsWith("annedResponses.class"))
				{
					return true;
				}
				return false;
			}
		});
		
		if ( cannedResponseFiles == null || cannedResponseFiles.length < 1 )
		{
			System.out.println("No canned response files were found.");
			return;
		}
		
		// Only the first match is used, and listFiles gives no ordering guarantee, so with several
		// canned classes the one chosen is not fixed.
		String firstCannedResponsesFileName = cannedResponseFiles[ 0 ].getName();
		System.out.println("Found file by name: " + firstCannedResponsesFileName );

		// Builds the fully qualified name, e.g. MyCannedResponses.class becomes
		// craft.base.fwk.tl1.MyCannedResponses.
		String cannedResponseClassName = "craft.base.fwk.tl1." + firstCannedResponsesFileName.replaceAll(".class", "");

		System.out.println("attempting to load class: " + cannedResponseClassName );

		Class cannedResponseClass = null;
		try
		{
			cannedResponseClass = ClassLoader.getSystemClassLoader().loadClass(cannedResponseClassName);
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
			return;
		}
		
		try
		{
			// getMethod finds only public methods; because getResponseFor later invokes it with a
			// null target, the method must also be static.
			getResponseMethod = cannedResponseClass.getMethod("getResponseFor", TL1_Message_Def.class);
		} catch (SecurityException e)
		{
			e.printStackTrace();
			return;
		} catch (NoSuchMethodException e)
		{
			e.printStackTrace();
			return;
		}
	}
	
	// use this to create random strings of data for a particular parameter within a payload line
	public static String createData(Param parm)
	{
		// A null parm yields the empty string. Otherwise the value depends on the Param subclass,
		// tested in order, and the first instanceof that matches wins.
		String dataString = "";

		if ( parm != null )
		{
			if ( parm instanceof EnumParam )					// ******* ADD FEATURE LATER:
			{													// look through same TL1_Message_Def for a parameter or variation of the parameter
				TL1enum thisEnum = ((EnumParam)parm).enumerate;	// with the same name and listable functionality.

				TL1enumItem[] enumItems = thisEnum.options;

				if ( enumItems == null || enumItems.length <= 0 )
				{
					dataString = "enum: ???";
				}
				else
				{
					// Picks a random option name; the modulo keeps the index between 0 and
					// length-1, e.g. 7 options and a draw of 23 give index 2.
					dataString = thisEnum.options[ Math.abs(randomGenerator.nextInt()) % thisEnum.options.length ].name;
				}
			}
			else if ( parm instanceof BooleanParam )			// ******* ADD FEATURE LATER:
			{													// look through same TL1_Message_Def for a parameter or variation of the parameter
				TL1enum thisEnum = ((BooleanParam)parm).enumerate;	// with the same name and listable functionality.

				TL1enumItem[] enumItems = thisEnum.options;

				if ( enumItems == null || enumItems.length <= 0 )
				{
					dataString = "enum: ???";
				}
				else
				{
					dataString = thisEnum.options[ Math.abs(randomGenerator.nextInt()) % thisEnum.options.length ].name;
				}
			}
			else if ( parm instanceof IdentParam )
			{
				// Yields AID-0 through AID-9.
				dataString = "AID-" + Math.abs(randomGenerator.nextInt()) % 10;
			}
			else if ( parm instanceof StringParam )
			{
				dataString = "String" + Math.abs(randomGenerator.nextInt()) % 1000;
			}
			else if ( parm instanceof IntParam )
			{
				dataString = Integer.toString(Math.abs(randomGenerator.nextInt()) % 1000);
			}
			else if ( parm instanceof IpaddrParam )
			{
				// The last octet runs from 2 to 251, a remainder of 0 to 249 plus 2.
				dataString = "203.0.113." + (Math.abs(randomGenerator.nextInt()) % 250 + 2);
			}
			else if ( parm instanceof DecimalParam )
			{
				// The remainder is taken before abs, giving 0 to 999 hundredths, so 0.0 to 9.99; a
				// remainder of -437 gives about 4.37.
				dataString = "" + (double)(Math.abs(randomGenerator.nextInt() % 1000)) * 0.01;
			}
			else if ( parm instanceof TimeParam )
			{
				// Time and date values both use the current Date in its default toString form.
				dataString = new Date().toString();
			}
			else if ( parm instanceof DateParam )
			{
				dataString = new Date().toString();
			}
			else
			{
				// Any other Param type gets its class name followed by a number below 1000.
				dataString = parm.getClass().getName() + Math.abs(randomGenerator.nextInt()) % 1000;
			}
		}

		return dataString;
	}
	
	/**
	 * Replaces the message's partial responses and payload lines with ten random lines and one
	 * fixed partial response, then returns the same message object.
	 */
	public static TL1_Message_Def populate( TL1_Message_Def message )
	{
		// parms fixes the column order: the value for parms[i] goes into slot i of each line, so
		// each container array must hold at least parms.length entries.
		CommandResponse responseTemplate = message.getCommandResponse();
		Param parms[] = responseTemplate.parms;
		
		ArrayList<Object[]> payloadLines = message.payloadLines;
		message.partialResponses.clear();
		message.payloadLines.clear();
		
		for ( int payloadLineIndex = 0; payloadLineIndex < 10; payloadLineIndex++)
		{
			PayloadLineInterface payload = message.createPayloadLineContainer();
			Object[] payloadLine = payload.getObjectArray();
	
			for ( int parmIndex = 0; parmIndex < parms.length; parmIndex++ )
			{
				payloadLine[ parmIndex ] = createData( parms[ parmIndex] );
			}
			
			message.addPayloadLine( payloadLine );
		}

		try
		{
			// A failure to add the partial response is only printed; the message is still returned
			// with its ten payload lines.
			message.addPartialResponse(
				new PartialResponse("FakeTid", "00-00-00", "00-00-00", "M", "999", "COMPLD", "FakeResponse", (byte)59, "???")
			);
		}
		catch (Exception e)
		{
			System.out.println("FakeResponseGenerator: " + e );
		}
		
		return message;	
	}
	
	/**
	 * Returns the canned or hard-coded reply whenever getResponseFor yields one; only a null
	 * result leads to the random text built below.
	 */
	public static String buildResponseString( TL1_Message_Def message )
	{
		String responseString = getResponseFor( message );
		
		if ( responseString != null )
		{
			return responseString;
		}
		
		// The header uses a fixed TID and timestamp together with the message's ctag.
		responseString = "\n\n   FAKE_TID 04-01-02 17:07:40\nM  " + message.ctag_int + " COMPLD\n";
		
		// Each of the ten lines is quoted; blocks are joined with ':' and params within a block
		// with ','. A null block leaves an empty section, and a null param leaves an empty slot.
		// With a positional IdentParam in block one and a non-positional IntParam labelled CNT in
		// block two, a line reads "AID-3:CNT=417".
		for ( int payloadLineIndex = 0; payloadLineIndex < 10; payloadLineIndex++)
		{			
			responseString += "   \"";
			int blockCount = 0;
			for (ParamBlock currentBlock : message.getResponseBlocks())
			{
				if ( blockCount > 0 )
				{
					responseString += ":";
				}

				if ( currentBlock != null )
				{
					if ( currentBlock.params != null )
					{
						int parmCount = 0;
						for( Param parm : currentBlock.params )
						{
							if ( parmCount > 0 )
							{
								responseString += ",";
							}
	
							if ( parm != null )
							{
								if ( !parm.positional )
								{
									String label = parm.label;
									responseString += ( label + "=" );
								}
								responseString += createData( parm );	
							}

							parmCount++;
						}
					}
				}
				
				blockCount++;
			}

			responseString += "\"\n";
		}
		
		// The semicolon terminates the whole response.
		responseString += ";";

		return responseString;
	}
	
	/**
	 * Rescans for the canned class on every call, then either delegates to it or matches fixed
	 * command prefixes. Reflection errors are printed and leave the result null, and so does any
	 * command that matches no prefix.
	 */
	public static String getResponseFor(TL1_Message_Def command)
	{
		String responseString = null;

		loadCannedResponses();

		if ( getResponseMethod != null )
		{
			try
			{
				// Invoked with a null target, so the canned method must be static; its result is
				// cast to String.
				responseString = (String)getResponseMethod.invoke( null, command);
			}
			catch (IllegalArgumentException e)
			{
				e.printStackTrace();
			}
			catch (IllegalAccessException e)
			{
				e.printStackTrace();
			}
			catch (InvocationTargetException e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			String commandString = command.getCommandString();

			// Only the HDR and VOA checks also require a trailing semicolon; the later branches
			// match on the prefix alone.
			if ( commandString.startsWith("RTRV-HDR:::") && commandString.endsWith(";") )
			{
				// Each fixed reply embeds the command's ctag so the response pairs with its
				// request.
				responseString =
					("IP Z" + command.ctag_int + "\n") +
					"<\n" +
					"\n" +
					"   CPL-00603815C2CC 04-01-01 23:55:22\n" +
					"M  Z" + command.ctag_int + " COMPLD\n" +
					";\n" +
					"<";
			}
			else if ( commandString.startsWith("RTRV-VOA:::") && commandString.endsWith(";") )
			{				
				responseString =
					"\n" +
					"   FAKE__TID 04-01-02 17:07:40\n" +
					"M  " + command.ctag_int + " COMPLD\n" +
					"   \"VOA-1-4-1::VOAMODE=LOSS,TARGLOSS=15.00,TARGPOW=0.00,AVGTARGPOW=0.00:OOS-AU,FAF&AINS,00-05\"\n" +
					"   \"VOA-1-4-9::VOAMODE=LOSS,TARGLOSS=15.00,TARGPOW=0.00,AVGTARGPOW=0.00:OOS-AU,FAF&AINS,00-05\"\n" +
					";";
			}
			else if ( commandString.startsWith("RTRV-NODES:") )
			{
				responseString = 
					"\n" +
			    	"  CPL-00603815C13E 04-01-01 00:04:04\n" +
			    	"M  " + command.ctag_int + " COMPLD\n" +
			    	" \"SHELF-1::TID=GMDA,REMOTESHELF=SHELF-1,IPADDR=30.0.0.3," +
			    			"NETYPE=00011700,MACADDR=00603815c2e0\"\n" +
			    	" \"SHELF-1::TID=DOSC,REMOTESHELF=SHELF-1,IPADDR=203.0.113.141," +
			    			"NETYPE=00011700,MACADDR=00603815ca4b\"\n" +
			    	" \"SHELF-1::TID=GMDB,REMOTESHELF=SHELF-2,IPADDR=203.0.113.142," +
			    			"NETYPE=00011700,MACADDR=00603815ca27\"\n" +
			    	" \"SHELF-1::TID=GMDC,REMOTESHELF=SHELF-1,IPADDR=203.0.113.143," +
			    			"NETYPE=00011700,MACADDR=00603815c270\"\n" +
			    	" \"SHELF-1::TID=\\\"UOSC2\\\",REMOTESHELF=SHELF-2,IPADDR=203.0.113.144," +
			    			"NETYPE=00011700,MACADDR=000fcd3244c5\"\n" +
			    	" \"SHELF-1::TID=\\\"UOSC1\\\",REMOTESHELF=SHELF-1,IPADDR=203.0.113.145," +
			    			"NETYPE=00011700,MACADDR=00603815cb49\"\n" +
			    	" \"SHELF-1::TID=GMDD,REMOTESHELF=SHELF-2,IPADDR=203.0.113.146," +
			    			"NETYPE=00011700,MACADDR=00603815c8e3\"\n" +
			    	";";
			}
			else if ( commandString.startsWith("RTRV-MEMBER:") )
			{
				responseString = 
					"\n" +
			    	"  CPL-00603815C13E 04-01-01 00:04:04\n" +
			    	"M  " + command.ctag_int + " COMPLD\n" +
			    	"  \"SHELF-1:203.0.113.40:MEMBERFUNC=COP," +
			    			"SHLFMODEL=\\\"Optical Multiservice Edge 6500 OPTICAL\\\"," +
			    			"NETYPE=COP,SWREL=\\\"REL0300X.EP\\\"," +
			    			"PRIMARY=ENABLE:IS\"\n" +
			    	"  \"SHELF-2:203.0.113.41:MEMBERFUNC=OBP," +
			    			"SHLFMODEL=\\\"Optical Multiservice Edge 6500 OPTICAL\\\"," +
			    			"NETYPE=OBP,SWREL=\\\"REL0300X.EP\\\"," +
			    			"PRIMARY=DISABLE:IS\"\n" +
			    	"  \"SHELF-3:203.0.113.42:MEMBERFUNC=OBP," +
			    			"SHLFMODEL=\\\"Optical Multiservice Edge 6500 OPTICAL\\\"," +
			    			"NETYPE=OBP,SWREL=\\\"REL0300X.EP\\\"," +
			    			"PRIMARY=DISABLE:IS\"\n" +
			    	"  \"SHELF-4:203.0.113.43:MEMBERFUNC=CHA," +
			    			"SHLFMODEL=\\\"Common Photonic Layer CHA\\\"," +
			    			" NETYPE=CHA,SWREL=\\\"REL0300X.EP\\\"," +
			    			"PRIMARY=DISABLE:IS-ANR,MEA\"\n" +
			    	";";		
			}
			else if ( commandString.startsWith("RTRV-ALM-ALL:") )
			{
				responseString = 
					"\n" +
			    	"  CPL-00603815C13E 04-01-01 00:04:05\n" +
			    	"M  " + command.ctag_int + " COMPLD\n" +
			    	" \"GMD-1-4,COM:MN,INT_DISK75FULL,NSA,01-01,00-00-05,NEND,NA:" +
			    			"\\\"Disk 75 percent Full\\\":000001-5000-0374,:YEAR=2004,MODE=NONE\"\n" +
			    	" \"ILAN-1-2,COM:MN,LOSSLNK,NSA,01-20,02-54-20,NEND,NA:" +
			    			"\\\"ILAN 2 Port Failure\\\":000004-1025-0548,:YEAR=2004,MODE=NONE\"\n" +
			    	" \"CMD4-1-10,EQPT:MN,PWR,NSA,01-20,02-57-07,NEND,NA:" +
			    			"\\\"Power Failure - B\\\":000005-0058-0595,:YEAR=2004,MODE=NONE\"\n" +
			    	" \"VOA-1-10-3,VOA:MJ,LOS_OTS,SA,01-20,02-57-27,NEND,RCV:" +
			    			"\\\"Loss Of Signal\\\":000008-0008-0553,:YEAR=2004,MODE=NONE\"\n" +
			    	" \"VOA-1-10-5,VOA:MJ,LOS_OTS,SA,01-20,02-57-27,NEND,RCV:" +
			    			"\\\"Loss Of Signal\\\":000009-0008-0553,:YEAR=2004,MODE=NONE\"\n" +
			    	" \"VOA-1-10-9,VOA:MJ,LOS_OTS,SA,01-20,02-57-27,NEND,RCV:" +
			    			"\\\"Loss Of Signal\\\":000011-0008-0553,:YEAR=2004,MODE=NONE\"\n" +
			    	" \"OPTMON-1-12-1,OPTMON:MJ,LOS_OTS,SA,01-20,02-57-27,NEND,RCV:" +
			    			"\\\"Loss Of Signal\\\":000013-0008-0560,:YEAR=2004,MODE=NONE\"\n" +
			    	";";
			}
			else if ( commandString.startsWith("RTRV-AO-BROADCAST:::") )
			{
				responseString =
					"\n" +
					";IP " + command.ctag_int + "\n" +
					"<\n" +
					"\n" +
					"         OME-0012 01-01-06 19:41:09\n" +
					"M " + command.ctag_int + " COMPLD\n" +
					"         " +
					"\"EVTTYPE=LOG:ATAGSEQ=21:01-01-01,00-04-40:" +
						"UID=ADMIN,PRIORITY=GEN_TL1_CMD,STATUS=COMPLD:ACT-USER:ADMIN:123\"\n" +
					"         " +
					"\"EVTTYPE=DBCHG:ATAGSEQ=23,DBCHGSEQ=1:01-01-01,00-04-44:" +
						"UID=ADMIN,PRIORITY=GEN_TL1_CMD:INVK-UPGRD::123\"\n" +
					">\n" +
					"\n" +
					"         OME-0012 01-01-06 19:41:09\n" +
					"M " + command.ctag_int + " COMPLD\n" +
					"         " +
					"\"EVTTYPE=DBCHG:ATAGSEQ=29,DBCHGSEQ=2:01-01-01,00-04-50:" +
						"UID=ADMIN,PRIORITY=GEN_TL1_CMD:CMMT-UPGRD::123\"\n" +
					"         " +
					"\"EVTTYPE=DBCHG:ATAGSEQ=32,DBCHGSEQ=3:01-01-01,00-10-01:" +
						"UID=ADMIN,PRIORITY=GEN_TL1_CMD:ED-IP:LAN-1-15:001:203.0.113.153:NETMASK=255.255.252.0,HOSTONLY=ON\"\n" +
				    ";\n";
			}
			else if ( commandString.startsWith("RTRV-ARP-TBL:") )
			{
				responseString =
					"\n" +
					";IP " + command.ctag_int + "\n" +
					"<\n" +
				   "\n" +
				   "   CPL-00603815C2CC 04-01-07 03:08:30\n" +   
				   "M  " + command.ctag_int + " COMPLD\n" +       
				   "   \"SHELF-1::ARPTMOUT=3600\"\n" +                   
				   "   \"MAC Address    IP Address        Circuit   Type\"\n" +     
				   "   \"-----------------------------------------------\"\n" +      
				   "   \"00005e000110 |203.0.113.48   |   COLAN-1    |DYN\"\n" +                         
				   "   \"00603815c2cc |203.0.113.56   |   COLAN-1    |LOC\"\n" +                         
				   "   \"00603815c2bc |10.0.0.1       |   CRAFT-1    |LOC\"\n" +                                     
				   "   \"000000000000 |127.0.0.1      |   LOOPBK     |LOC\"\n" +                                                                       
				   "   \"00802db49a0a |203.0.113.2    |   COLAN-1    |DYN\"\n" +                       
				   "   \"00e07b7d2a0a |203.0.113.3    |   COLAN-1    |DYN\"\n" +                          
				   "   \"00c017a00423 |203.0.113.35   |   COLAN-1    |DYN\"\n" +                         
				   "   \"00306e0a4989 |203.0.113.219  |   COLAN-1    |DYN\"\n" +                                                                           
				   "   \"ffffffffffff |10.0.0.3       |   CRAFT-1    |BCAST\"\n" +  
				   "   \"00005e000110 |203.0.113.60   |   COLAN-1    |STAT\"\n" +                              
				   "   \"00e0167ea582 |203.0.113.4    |   COLAN-1    |STAT\"\n" +                             
				   "   \"00005e000110 |203.0.113.109  |   COLAN-1    |DYN\"\n" +                                 
				   "   \"00020202bfb3 |203.0.113.45   |   COLAN-1    |DYN\"\n" +                               
				   "   \"00e016000082 |203.0.113.5    |   COLAN-1    |DYN\"\n" +                             
				   "   \"00005e000110 |203.0.113.95   |   COLAN-1    |DYN\"\n" +                                                                      
				   "   \"ffffffffffff |203.0.113.255  |   COLAN-1    |BCAST\"\n" +   
				   "   \"ffffffffffff |127.255.255.255|   LOOPBK     |BCAST\"\n" +
				  ";\n" +
				  "<\n";
			}
		}
				
		return responseString;
	}
}
