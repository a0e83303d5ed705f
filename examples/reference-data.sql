-- Reference data of the example: the cities, airports, airlines and routes DEL-BOM and BOM-DEL
-- that the stand-in supplier's schedule flies, and the fare bases of its GDS airlines.
-- Run after the engine has created its tables (README).
MERGE INTO MMT.FCITY (CIT_CITYID, CIT_STAT) KEY (CIT_CITYID) VALUES ('DEL', 'A'), ('BOM', 'A');
MERGE INTO MMT.AIRPORT (AIP_APTCD, AIP_APTNAME, AIP_CITY, AIP_STAT) KEY (AIP_APTCD)
	VALUES ('DEL', 'Delhi', 'DEL', 'A'), ('BOM', 'Mumbai', 'BOM', 'A');
MERGE INTO MMT.AIRLINE (ALN_AIRLINECD, ALN_AIRLINENAME, ALN_STAT, ALN_LCCFLAG, ALN_FUELSURCHRGINR, ALN_MAGICNO) KEY (ALN_AIRLINECD)
	VALUES ('AI', 'Air India', 'A', 'N', NULL, 9), ('9W', 'Jet Airways', 'A', 'N', NULL, 9), ('SG', 'SpiceJet', 'A', 'Y', 500, 9);
MERGE INTO MMT.ROUTE (RUT_ROUTEID, RUT_FRCITY, RUT_TOCITY, RUT_DIST) KEY (RUT_ROUTEID)
	VALUES (1, 'DEL', 'BOM', 1150), (2, 'BOM', 'DEL', 1150);
MERGE INTO MMT.AIRLINEROUTE (AIR_AIRLINECD, AIR_RUTID, AIR_ROUTSTAT, AIR_BUDDYCITYCONN) KEY (AIR_AIRLINECD, AIR_RUTID)
	VALUES ('AI', 1, 'A', 'N'), ('9W', 1, 'A', 'N'), ('SG', 1, 'A', 'N'), ('AI', 2, 'A', 'N'), ('9W', 2, 'A', 'N'), ('SG', 2, 'A', 'N');
MERGE INTO MMT.FBCRBDDETAILS (FBC_FBCDTLSID, FBC_AIRLINECD, FBC_FRAPTID, FBC_TOAPTID, FBC_FBCD, FBC_RBD, FBC_FBCRBDSTAT, FBC_PTC,
	FBC_FARETYPE, FBC_CABINTYPE, FBC_VLDWKDAY, FBC_MMTFBCFLAG, FBC_EFFDT, FBC_DISCDT) KEY (FBC_FBCDTLSID)
	VALUES (1, 'AI', 'AL', 'AL', 'YOW', 'Y', 'A', 'A', 'O', 'E', 'A', 'N', '2020-01-01', '2099-12-31'),
	(2, 'AI', 'AL', 'AL', 'MOW', 'M', 'A', 'A', 'O', 'E', 'A', 'N', '2020-01-01', '2099-12-31'),
	(3, '9W', 'AL', 'AL', 'YOW', 'Y', 'A', 'A', 'O', 'E', 'A', 'N', '2020-01-01', '2099-12-31');
